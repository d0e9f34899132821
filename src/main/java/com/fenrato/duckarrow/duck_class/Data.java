/*
 * Holds two public static strings, both set to the same app store listing address.
 */
package com.fenrato.duckarrow.duck_class;

public class Data {
    public static String defaultUrl="https://play.google.com/store/apps/details?id=com.fenrato.duckarrow";
    public static String RateUrl="https://play.google.com/store/apps/details?id=com.fenrato.duckarrow";
}
