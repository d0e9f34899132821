package com.fenrato.duckarrow;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;

import com.fenrato.duckarrow.duck_class.ApplicationView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The app's start: shows ApplicationView full screen and holds the best score and the shared
 * bitmap paint.
 */
public class AppActivity extends Activity {

    /** Best score, updated when a new round starts. */
    public static int highestFruit;
    /** Paint the pages draw bitmaps with. */
    public static Paint cls = new Paint();

    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInterstitialAd = new InterstitialAd(this);
        setContentView(R.layout.main);
    }

    /** Called from the draw thread too, so the ad is asked for on the UI thread. */
    public void showAdmobInterstitial() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });
    }
}
