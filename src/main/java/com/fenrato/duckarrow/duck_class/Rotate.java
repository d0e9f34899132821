/*
 * Declares an empty class that holds no fields or methods.
 */
package com.fenrato.duckarrow.duck_class;

public class Rotate
{
}
