package com.fenrato.duckarrow;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;

import com.fenrato.duckarrow.duck_class.ApplicationView;
import com.fenrato.duckarrow.duck_class.MainPage;
import com.fenrato.duckarrow.duck_class.Options;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The app's start: shows ApplicationView full screen and holds the best score and the shared
 * bitmap paint.
 */
public class AppActivity extends Activity {

    /** Best score, updated when a new round starts. */
    public static int highestScore;
    /** Paint the pages draw bitmaps with. */
    public static Paint cls = new Paint();

    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInterstitialAd = new InterstitialAd(this);
        setContentView(R.layout.main);
    }

    /**
     * Back goes one page back: out of the exit page, settings, help or options. On the home page
     * it shows the exit page, on a lost round it goes home, and otherwise it pauses the round.
     */
    @Override
    public void onBackPressed() {
        if (ApplicationView.isexitpage) {
            ApplicationView.isexitpage = false;
        } else if (ApplicationView.isSettingPage) {
            // as the settings page's home icon
            MainPage.isHomeTouch = true;
            ApplicationView.isOptionPage = false;
            ApplicationView.isSettingPage = false;
        } else if (ApplicationView.isOptionPage && Options.isHelpPage) {
            Options.isHelpPage = false;
            Options.isOptionTouch = true;
        } else if (ApplicationView.isOptionPage) {
            ApplicationView.isOptionPage = false;
            MainPage.isHomeTouch = true;
        } else if (ApplicationView.ishomepage) {
            ApplicationView.isexitpage = true;
        } else if (ApplicationView.isLevelFailed) {
            ((ApplicationView) findViewById(R.id.applicationView)).cleanUp();
        } else {
            ApplicationView.isBackButtonPress = true;
        }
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
