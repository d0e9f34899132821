/*
 * Draws the settings overlay and turns touches on it into navigation and sound changes.
 * settingpageDraw paints a dimmed background, a panel, and a home button and sound icon in one
 * row, then the centred title. settingtouch rebuilds hit boxes from the same layout formulas.
 * ACTION_DOWN marks the pressed button, which the next draw shows, and ACTION_UP clears that mark
 * and acts on the release point through static flags on ApplicationView and MainPage.
 */
package com.fenrato.duckarrow.duck_class;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.Log;
import android.view.MotionEvent;

import com.fenrato.duckarrow.AppActivity;
import com.fenrato.duckarrow.R;

public class SettingPage
{
    /**
     * Press flags set on ACTION_DOWN and cleared on ACTION_UP; isHomePageBtnPressed selects the
     * pressed home image while drawing.
     */
    boolean isHomePageBtnPressed = false,isResetGameBtnPressed = false, isSoundBtnPressed = false;
	Paint textPaint = new Paint();
	/**
	 * Hit boxes are static and replaced on every ACTION_DOWN, so ACTION_UP tests the boxes built
	 * by the latest press.
	 */
	static Rect resetgame, home, sound;
	int touchX =0, touchY = 0;
	Paint whitePaint = new Paint();
	Paint strokeTextPaint = new Paint();

	public void settingpageDraw(Canvas canvas)
	{

        textPaint.setColor(Color.BLUE);
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setStrokeWidth(3);

        whitePaint.setColor(Color.WHITE);
        whitePaint.setAlpha(100);

        // Layout shared with settingtouch: the button row sits one image height plus gap below
        // margin_y. With displayH 1080, gap is 72 and margin_y is 345; a 100-pixel image puts the
        // row top at 517 and the sound icon 344 pixels right of margin_x.
        int margin_x = (int)(ApplicationView.displayW*0.4 - (LoadImage.retry.getWidth())*0.5);
        int margin_y = (int)(ApplicationView.displayH*0.32);

        int mHeight = LoadImage.retry.getHeight();

        int gap = (int)(ApplicationView.displayH/15);

        canvas.drawBitmap(LoadImage.levelpage,0,0,null);

        Paint blackAlpha = new Paint();
        Paint stoke = new Paint();
        blackAlpha.setColor(Color.BLACK);
        blackAlpha.setAlpha(150);
        // A translucent black full-screen rectangle (alpha 150) dims the background bitmap before
        // the panel is drawn on top.
        canvas.drawRect(new Rect(0,0,(int)ApplicationView.displayW,(int)ApplicationView.displayH),blackAlpha);
        blackAlpha.setColor(Color.WHITE);
        blackAlpha.setAlpha(150);
        stoke.setStyle(Paint.Style.STROKE);
        stoke.setStrokeWidth(3);
        stoke.setColor(Color.BLUE);
        canvas.drawBitmap(LoadImage.levelcomp,ApplicationView.displayW*0.25f,ApplicationView.displayH*0.2f,null);


        if(isHomePageBtnPressed){
            canvas.drawBitmap(LoadImage.home1, margin_x, margin_y+ mHeight + gap, AppActivity.cls);
        }
        else{
            canvas.drawBitmap(LoadImage.home, margin_x , margin_y+ mHeight + gap, AppActivity.cls);
        }

        if(ApplicationView.isSoundOn){
            canvas.drawBitmap(LoadImage.soundon, margin_x + mHeight*2 + gap*2, margin_y+ mHeight + gap, AppActivity.cls);
        }
        else{
            // muted: draw the sound icon with a diagonal strike-through
            canvas.drawBitmap(LoadImage.soundon, margin_x + mHeight*2 + gap*2 , margin_y+ mHeight + gap , AppActivity.cls);
            // setColor also resets alpha to opaque; the next draw sets whitePaint back to
            // translucent white.
            whitePaint.setColor(Color.BLACK);
            whitePaint.setStrokeWidth(5);
            canvas.drawLine(margin_x + mHeight*2 + gap*2  + LoadImage.soundon.getWidth()*0.25f,margin_y+ mHeight + gap + LoadImage.soundon.getHeight()*0.25f,
                    margin_x + mHeight*2 + gap*2  + LoadImage.soundon.getWidth()*0.75f,margin_y+ mHeight + gap  + LoadImage.soundon.getHeight()*0.75f,whitePaint);
        }

        textPaint.setAntiAlias(true);
        textPaint.setSubpixelText(true);
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setStrokeWidth(2);
        textPaint.setColor(ApplicationView.ctx.getResources().getColor(R.color.white));


        strokeTextPaint.setAntiAlias(true);
        strokeTextPaint.setSubpixelText(true);
        strokeTextPaint.setColor(ApplicationView.ctx.getResources().getColor(R.color.strokeColor));


        textPaint.setTextSize(ApplicationView.displayH/15);
        strokeTextPaint.setTextSize(ApplicationView.displayH/15);
        strokeTextPaint.setTypeface(Typeface.SERIF);
        textPaint.setTypeface(Typeface.SERIF);

        // The title is drawn twice at one point, first as a white outline and then filled with
        // strokeColor over it. Half the measured width is subtracted from the screen midpoint to
        // centre it.
        canvas.drawText(ApplicationView.ctx.getString(R.string.setting), (float)(ApplicationView.displayW*0.5 - (textPaint.measureText( ApplicationView.ctx.getString(R.string.setting))*0.5)), (float)(ApplicationView.displayH*0.4), textPaint);
        canvas.drawText(ApplicationView.ctx.getString(R.string.setting), (float)(ApplicationView.displayW*0.5 - (textPaint.measureText( ApplicationView.ctx.getString(R.string.setting))*0.5)), (float)(ApplicationView.displayH*0.4), strokeTextPaint);

	}

	public boolean settingtouch(MotionEvent event)
	{
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchX = (int)event.getX();
            touchY = (int)event.getY();

            int margin_x = (int)(ApplicationView.displayW*0.4 - (LoadImage.retry.getWidth())*0.5);
            int margin_y = (int)(ApplicationView.displayH*0.32);

            int mWidth = LoadImage.retry.getWidth();
            int mHeight = LoadImage.retry.getHeight();

            int gap = (int)(ApplicationView.displayH/15);

            // Boxes take the image width for their size but step by mHeight+gap, matching the x
            // offsets used when drawing.
            home = new Rect(margin_x, margin_y+ mHeight + gap, margin_x + mWidth, margin_y+ mHeight + gap + mHeight);
            resetgame = new Rect(margin_x + mHeight + gap, margin_y+ mHeight + gap, margin_x + mHeight + gap + mWidth, margin_y+ mHeight + gap + mHeight);
            sound = new Rect(margin_x + mHeight*2 + gap*2, margin_y+ mHeight + gap, margin_x + mHeight*2 + gap*2 + mWidth, margin_y+ mHeight + gap + mHeight);

            // Only reset and home record a press here; a tap on sound is handled only on release.
            if (resetgame.contains(touchX, touchY)) {
                isResetGameBtnPressed = true;
                Log.e("rrb8","Reset");
            }
            else if (home.contains(touchX, touchY)) {
                isHomePageBtnPressed = true;
                Log.e("rrb9","HomeSetting");
            }
		}

        if (event.getAction() == MotionEvent.ACTION_UP) {
            touchX = (int)event.getX();
            touchY = (int)event.getY();

             // At most one flag is cleared, in this order, before the release position is checked.
             if (isResetGameBtnPressed) {
                isResetGameBtnPressed = false;
            }
           else if (isHomePageBtnPressed) {
                isHomePageBtnPressed = false;
            }
            else if (isSoundBtnPressed) {
                isSoundBtnPressed = false;
           }

            // The action follows where the finger lifts, so a press dragged onto another button
            // triggers that one.
            if (home.contains(touchX, touchY)) {
                MainPage.isHomeTouch = true;
                ApplicationView.isOptionPage = false;
                ApplicationView.isSettingPage = false;
            }
            else if (sound.contains(touchX, touchY)) {
                    // Each release inside the sound box flips isSoundOn once.
                    if (ApplicationView.isSoundOn) {
                        ApplicationView.isSoundOn = false;
                    } else {
                        ApplicationView.isSoundOn = true;
                    }
                }
        }

		// Returns true for every event, whether or not a button was hit.
		return true;
	}

}
