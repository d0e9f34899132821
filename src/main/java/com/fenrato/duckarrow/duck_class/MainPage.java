/*
 * Draws the home screen (background, a centred play button with an outlined label, and a left
 * column of more-apps, option and share buttons) and reacts to touches on it. The pressed flags
 * are the link between the two halves: homeTouch sets them on ACTION_DOWN, homepagedraw reads them
 * to choose the highlighted bitmap, and ACTION_UP clears them before acting. homeTouch rebuilds
 * its hit rectangles from the same screen fractions the drawing uses, so both stay aligned as long
 * as the two layouts match. The text paints are set up in menudraw, which homepagedraw calls last,
 * so each frame's label uses the settings from the previous call. Static flags shared with
 * ApplicationView and Options switch between pages.
 */
package com.fenrato.duckarrow.duck_class;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.MotionEvent;

import com.fenrato.duckarrow.AppActivity;
import com.fenrato.duckarrow.R;

public class MainPage {
    private AppActivity appActivity;
    /**
     * Hit areas, recreated on every touch event rather than cached.
     */
    Rect play1, moreapp, option, share;
    /**
     * btnX, btnY and dist are scratch coordinates reused by drawing, touch handling and menudraw,
     * each overwriting them in turn.
     */
    int touchX, touchY, btnX, btnY, angle = 1, dist = 0;
    /**
     * isHomeTouch gates all home-screen input; tapping options sets it false, so the home page
     * ignores touches until other code sets it back.
     */
    public static boolean isHomeTouch = true, isOptionPage, isAboutPage, isHelpPage;
    /**
     * Pressed flags, at most one set per ACTION_DOWN; they select the highlighted bitmap while the
     * finger is down.
     */
    boolean isMoreBtnPressed = false, isOptionBtnPressed = false, isPlay1BtnPressed = false, isPlayBtnPressed = false, isShareBtnPressed = false;
    /**
     * pp draws a stroked outline and wspp a filled glyph; drawing the same text with both at one
     * spot gives outlined lettering.
     */
    Paint pp = new Paint(), wspp = new Paint();

    public void homepagedraw(Canvas _canvas) {
        _canvas.drawBitmap(LoadImage.homebg, 0, 0, null);
        // Centres the button horizontally, e.g. displayW 1080 and a 200-pixel-wide bitmap give 540
        // - 100 = 440.
        btnX = (int) (0.5D * ApplicationView.displayW - LoadImage.play.getWidth() / 2);
        btnY = (int) (0.65 * ApplicationView.displayH);

        if (isPlay1BtnPressed) {
            _canvas.drawBitmap(LoadImage.play1, btnX, btnY, null);
            // The label is centred from its measured width and sits at 90% of screen height; the
            // outline pass comes first and the fill is drawn over it.
            _canvas.drawText(ApplicationView.ctx.getString(R.string.play), (float) (0.5D * ApplicationView.displayW - 0.5 * pp.measureText(ApplicationView.ctx.getString(R.string.play))), (float) (0.9 * ApplicationView.displayH), pp);
            _canvas.drawText(ApplicationView.ctx.getString(R.string.play), (float) (0.5D * ApplicationView.displayW - 0.5 * pp.measureText(ApplicationView.ctx.getString(R.string.play))), (float) (0.9 * ApplicationView.displayH), wspp);
        } else {
            _canvas.drawBitmap(LoadImage.play, btnX, btnY, null);
            _canvas.drawText(ApplicationView.ctx.getString(R.string.play), (float) (0.5D * ApplicationView.displayW - 0.5 * pp.measureText(ApplicationView.ctx.getString(R.string.play))), (float) (0.9 * ApplicationView.displayH), pp);
            _canvas.drawText(ApplicationView.ctx.getString(R.string.play), (float) (0.5D * ApplicationView.displayW - 0.5 * pp.measureText(ApplicationView.ctx.getString(R.string.play))), (float) (0.9 * ApplicationView.displayH), wspp);
        }
        btnX = (int) (0.02D * ApplicationView.displayW);
        btnY = (int) (0.3 * ApplicationView.displayH);
        dist = 0;

        if (isMoreBtnPressed) {
            _canvas.drawBitmap(LoadImage.moreapps1, btnX, btnY, null);
        } else {
            _canvas.drawBitmap(LoadImage.moreapps, btnX, btnY, null);
        }
        btnX = (int) (0.02D * ApplicationView.displayW);
        // Each lower button is pushed down by one bitmap height plus an extra gap: with displayH
        // 1920 and option height 100, option lands at 576 + 100 + 50 = 726.
        btnY = (int) (0.3D * ApplicationView.displayH + LoadImage.option.getHeight());
        dist = LoadImage.option.getHeight() / 2;

        if (isOptionBtnPressed) {
            _canvas.drawBitmap(LoadImage.option1, btnX, btnY + dist, null);
        } else {
            _canvas.drawBitmap(LoadImage.option, btnX, btnY + dist, null);
        }
        btnX = (int) (0.02D * ApplicationView.displayW);
        btnY = (int) (0.3D * ApplicationView.displayH + LoadImage.option.getHeight() * 2);
        // Share uses a gap of a full height, so with the same numbers it lands at 576 + 200 + 100
        // = 876.
        dist = (LoadImage.option.getHeight() * 2) / 2;

        if (isShareBtnPressed) {
            _canvas.drawBitmap(LoadImage.share1, btnX, btnY + dist, null);
        } else {
            _canvas.drawBitmap(LoadImage.share, btnX, btnY + dist, null);
        }
        menudraw(_canvas);
    }

    public boolean homeTouch(MotionEvent event) {
        // Rebuild the button hit areas with the same layout used for drawing
        btnX = (int) (0.5D * ApplicationView.displayW - LoadImage.play.getWidth() / 2);
        btnY = (int) (0.65 * ApplicationView.displayH);
        dist = 0;
        play1 = new Rect(btnX, btnY, btnX + LoadImage.play.getWidth(), btnY + LoadImage.play.getHeight());
        btnX = (int) (0.02D * ApplicationView.displayW);
        btnY = (int) (0.3 * ApplicationView.displayH);
        dist = 0;
        moreapp = new Rect(btnX, btnY + dist, btnX + LoadImage.moreapps.getWidth(), btnY + dist + LoadImage.moreapps.getHeight());
        btnX = (int) (0.02D * ApplicationView.displayW);
        btnY = (int) (0.3D * ApplicationView.displayH + LoadImage.option.getHeight());
        dist = LoadImage.option.getHeight() / 2;
        option = new Rect(btnX, btnY + dist, btnX + LoadImage.moreapps.getWidth(), btnY + dist + LoadImage.moreapps.getHeight());
        btnX = (int) (0.02D * ApplicationView.displayW);
        btnY = (int) (0.3D * ApplicationView.displayH + LoadImage.option.getHeight() * 2);
        dist = (LoadImage.option.getHeight() / 2) * 2;
        share = new Rect(btnX, btnY + dist, btnX + LoadImage.share.getWidth(), btnY + dist + LoadImage.share.getHeight());

        if (isHomeTouch) {

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                touchX = (int) event.getX();
                touchY = (int) event.getY();
                // Only the first matching rectangle is flagged, checked in the order play, more
                // apps, option, share.
                if (play1.contains(touchX, touchY)) {
                    isPlay1BtnPressed = true;
                } else if (moreapp.contains(touchX, touchY)) {
                    isMoreBtnPressed = true;
                } else if (option.contains(touchX, touchY)) {
                    isOptionBtnPressed = true;
                } else if (share.contains(touchX, touchY)) {
                    isShareBtnPressed = true;
                }
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                touchX = (int) event.getX();
                touchY = (int) event.getY();
                // Clears whichever flag is set no matter where the finger lifts; the action below
                // depends only on the lift position.
                if (isPlay1BtnPressed) {
                    isPlay1BtnPressed = false;
                } else if (isMoreBtnPressed) {
                    isMoreBtnPressed = false;
                } else if (isOptionBtnPressed) {
                    isOptionBtnPressed = false;
                } else if (isShareBtnPressed) {
                    isShareBtnPressed = false;
                }

                if (play1.contains(touchX, touchY)) {
                    // Leaving the home page, resetting the level and entering play mode are
                    // signalled through ApplicationView's static flags.
                    ApplicationView.ishomepage = false;
                    ApplicationView.resetGameLevel = true;
                    ApplicationView.isPlayingMode = true;
                    // appActivity stays null until setActivity is called, in which case no
                    // interstitial is shown.
                    if (appActivity != null) {
                        appActivity.showAdmobInterstitial();
                    }
                } else if (moreapp.contains(touchX, touchY)) {
                    // Opens Data.defaultUrl with the generic VIEW action so any app that handles
                    // the link can take it.
                    Intent browse = new Intent("android.intent.action.VIEW", Uri.parse(Data.defaultUrl));
                    ApplicationView.ctx.startActivity(browse);
                } else if (option.contains(touchX, touchY)) {
                    // Hands input over to the options page and stops this page from reacting.
                    ApplicationView.isOptionPage = true;
                    Options.isOptionTouch = true;
                    MainPage.isHomeTouch = false;
                } else if (share.contains(touchX, touchY)) {
                    shareTextUrl();
                }
            }
        }
        // Always reports the event as consumed, even when isHomeTouch is false.
        return true;
    }


    /**
     * Sends Data.RateUrl as plain text through the system chooser so the user picks the target
     * app.
     */
    private void shareTextUrl() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, "Duck Arrow Hunting");
        share.putExtra(Intent.EXTRA_TEXT, Data.RateUrl);
        ApplicationView.ctx.startActivity(Intent.createChooser(share, "Share"));
    }

    public void menudraw(Canvas canvas) {
        pp.setAntiAlias(true);
        pp.setSubpixelText(true);
        pp.setStyle(Paint.Style.STROKE);
        pp.setStrokeWidth(2);

        wspp.setColor(ApplicationView.ctx.getResources().getColor(R.color.strokeColor));
        wspp.setAntiAlias(true);
        wspp.setSubpixelText(true);

        pp.setColor(ApplicationView.ctx.getResources().getColor(R.color.white));
        pp.setTypeface(Typeface.SERIF);
        wspp.setTypeface(Typeface.SERIF);

        // Text size scales with screen height, e.g. 1920 / 20 = 96 pixels.
        pp.setTextSize(ApplicationView.displayH / 20.0F);
        wspp.setTextSize(ApplicationView.displayH / 20.0F);

        // These values only overwrite the shared scratch fields; homepagedraw and homeTouch
        // recompute their own before use.
        btnX = (int) (0.2 * ApplicationView.displayW) + LoadImage.homeBtn.getWidth() / 2;
        btnY = (int) (0.6 * ApplicationView.displayH + LoadImage.homeBtn.getHeight() * 0.7);
        dist = 0;
    }

    /**
     * Must be called with the hosting activity for the play button to show an interstitial.
     */
    public void setActivity(AppActivity act) {
        appActivity = act;
    }
}
