/*
 * Runs the pause overlay. On each frame, drawbutton dims the game, slides a panel with Continue
 * and Home bars in from above or back out again, and draws their labels through backtdraw.
 * backtouch turns touches into pressed highlights and starts the slide-out. The two methods share
 * slideY, the sliding flags, the static hit rectangles and the last touch point. Only after the
 * slide-out ends does drawbutton act on that point, setting ApplicationView flags to resume play
 * or return to the home page.
 */
package com.fenrato.duckarrow.duck_class;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.Log;
import android.view.MotionEvent;

import com.google.android.gms.ads.InterstitialAd;
import com.fenrato.duckarrow.AppActivity;
import com.fenrato.duckarrow.R;

public class BackButtonPress {
    /**
     * Hit areas of the two bars, static and so shared by every instance, rebuilt by backtouch from
     * the current slideY. drawbutton reads them only after isFirstSliding is cleared, which in
     * this class happens only in backtouch right after they are built.
     */
    static Rect retry, resume, home;

    static boolean isBackResume;
    /**
     * isFirstSliding stays true while the panel slides in and rests, and touches are handled only
     * then. isSecondSliding is true only during the slide-out. Both false means the slide-out
     * ended and the chosen action is pending.
     */
    boolean isFirstSliding = true, isSecondSliding;
    private InterstitialAd mInterstitialAd;
    boolean isHomeBtnPressed = false, isLevelBtnPressed = false, isResumeBtnPressed = false;
    Paint textPaint = new Paint();
    Paint  ppaint= new Paint();
    /**
     * The ACTION_UP position stored here is what drawbutton later tests against the hit rects.
     */
    int pressX=0,pressY=0;
    /**
     * Offset subtracted from every y on the panel. The panel is drawn at 0.1H minus slideY, so
     * this start value puts its bottom edge at y = 0, just out of view. LoadImage.levelcomp must
     * be loaded before construction.
     */
    int slideY = (int) (LoadImage.levelcomp.getHeight()+ ApplicationView.displayH*0.10F);
    Paint stpaint = new Paint(),  shadowPaint = new Paint();
    private final AppActivity appActivity;    RectF rectBack;

    public BackButtonPress(Context context){
        // Throws ClassCastException unless the context is an AppActivity.
        this.appActivity = ((AppActivity)context);
    }
    public void drawbutton(Canvas canvas) {
        // Moves up 3.125% of the screen height per frame, truncated to int. With a 1000 px screen
        // and a 400 px panel, slideY goes 500, 468, 436 … 20, then -11 and stops, so the panel can
        // rest a few pixels low.
        if(isFirstSliding&&slideY>0){
            slideY -=  (ApplicationView.displayH *0.03125f);
        }
        if (isSecondSliding) {
            // The slide-out moves the panel back up until it is 1.5 blocks past its own height
            // above the resting place.
            if( slideY < (LoadImage.levelcomp.getHeight()+ 1.5*ApplicationView.blockH)) {
                slideY +=  (ApplicationView.displayH *0.03125f);
            }else if(isSecondSliding) {
                isSecondSliding = false;
            }
        }
        ppaint.setColor(Color.BLACK);
        ppaint.setAlpha(150);
        canvas.drawRect(new Rect(0,0,(int)ApplicationView.displayW, (int) ApplicationView.displayH),ppaint);
        canvas.drawBitmap(LoadImage.levelcomp,ApplicationView.displayW*0.5f-(LoadImage.levelcomp.getWidth()/2),ApplicationView.displayH*0.1f-(slideY),null);

        // Bars are centered horizontally and drawn at 70% of menubar's height. menubar1, the
        // pressed look, is cropped with menubar's size.
        float startX = (ApplicationView.displayW * .5f) - (LoadImage.menubar.getWidth()*.5f);
        if (isResumeBtnPressed) {
            canvas.drawBitmap(LoadImage.menubar1, new Rect(0, 0, LoadImage.menubar.getWidth(), LoadImage.menubar.getHeight()), new Rect((int) startX, (int) ((ApplicationView.displayH * 0.35)-(slideY)), (int) (startX + LoadImage.menubar.getWidth()), (int) ((ApplicationView.displayH * 0.35+LoadImage.menubar.getHeight()*0.70))-(slideY)), null);
        } else {
            canvas.drawBitmap(LoadImage.menubar, new Rect(0, 0, LoadImage.menubar.getWidth(), LoadImage.menubar.getHeight()), new Rect((int) startX, (int) ((ApplicationView.displayH * 0.35)-(slideY)), (int) (startX + LoadImage.menubar.getWidth()), (int) ((ApplicationView.displayH * 0.35+LoadImage.menubar.getHeight()*0.70))-(slideY)), null);
        }
        if (isHomeBtnPressed) {
            canvas.drawBitmap(LoadImage.menubar1, new Rect(0, 0, LoadImage.menubar.getWidth(), LoadImage.menubar.getHeight()), new Rect((int) startX, (int) ((ApplicationView.displayH * 0.5)-(slideY)), (int) (startX + LoadImage.menubar.getWidth()), (int) ((ApplicationView.displayH * 0.5+LoadImage.menubar.getHeight()*0.70))-(slideY)), null);
        } else{
            canvas.drawBitmap(LoadImage.menubar, new Rect(0, 0, LoadImage.menubar.getWidth(), LoadImage.menubar.getHeight()), new Rect((int) startX, (int) ((ApplicationView.displayH * 0.50)-(slideY)), (int) (startX + LoadImage.menubar.getWidth()), (int) ((ApplicationView.displayH * 0.50+LoadImage.menubar.getHeight()*.70))-(slideY)), null);
        }
        backtdraw(canvas);
        // Runs once the slide-out is over. The release point picks the action, and slideY and the
        // flags are reset so the next pause slides in from the top again.
        if (!isSecondSliding&&!isFirstSliding) {
            if (resume.contains(pressX, pressY)) {
                ApplicationView.backmove=false;
                ApplicationView.isBackButtonPress = false;
                ApplicationView.isTouchEnable=true;
                ApplicationView.isUpdate=true;
                slideY = (int) (LoadImage.levelcomp.getHeight()+ ApplicationView.displayH*0.10F);
                isFirstSliding = true;
                isSecondSliding=false;
            } else if (home.contains(pressX, pressY)) {
                // Home also clears the level-result flags, asks for a level reset and leaves
                // playing mode.
                ApplicationView.islevelCleared= false;
                ApplicationView.isLevelFailed =false;
                ApplicationView.resetGameLevel=true;
                ApplicationView.isBackButtonPress=false;
                ApplicationView.isTouchEnable=true;
                ApplicationView.isPlayingMode=false;
                ApplicationView.ishomepage=true;
                ApplicationView.backmove=false;
                ApplicationView.isUpdate = true;
                slideY = (int) (LoadImage.levelcomp.getHeight()+ ApplicationView.displayH*0.10F);
                isFirstSliding = true;
                isSecondSliding=false;
            }
        }
    }


    /**
     * Draws the title and both bar labels at the same slideY offset as the bars. Each string is
     * drawn twice at one spot, stroked with textPaint and filled with shadowPaint, giving an
     * outlined look.
     */
    private void backtdraw(Canvas c) { //Defining color scheme and font size
        // Size and color are reset on every call because the second half of this method changes
        // them.
        textPaint.setTextSize(ApplicationView.displayH / 15f);
        textPaint.setAntiAlias(true);
        textPaint.setSubpixelText(true);
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setStrokeWidth(3);
        textPaint.setColor(ApplicationView.ctx.getResources().getColor(R.color.white));
        //Defining Shadow scheme and font size
        shadowPaint.setTextSize(ApplicationView.displayH/15f);
        shadowPaint.setAntiAlias(true);
        shadowPaint.setSubpixelText(true);
        shadowPaint.setColor( ApplicationView.ctx.getResources().getColor(R.color.strokeColor));
        shadowPaint.setTypeface(Typeface.SERIF);
        textPaint.setTypeface(Typeface.SERIF);

        //Calculation of width of text for positioning of text.
        float width = textPaint.measureText(ApplicationView.ctx.getString(R.string.pause));
        //Displaying the Pause text
        c.drawText(ApplicationView.ctx.getString(R.string.pause), (0.5f*ApplicationView.displayW)-width*.5f,  (float) (ApplicationView.displayH*0.30-(slideY)), textPaint);
        width = shadowPaint.measureText(ApplicationView.ctx.getString(R.string.pause));
        c.drawText(ApplicationView.ctx.getString(R.string.pause), (0.5f*ApplicationView.displayW)-width*.5f,  (float) (ApplicationView.displayH*0.30-(slideY)), shadowPaint);
        // Same calculation process
        shadowPaint.setTextSize(ApplicationView.displayH / 22f);
        // Labels are smaller and swap colors: stroke in strokeColor, fill in white, the reverse of
        // the title.
        textPaint.setTextSize(ApplicationView.displayH / 22f);
        shadowPaint.setColor(ApplicationView.ctx.getResources().getColor(R.color.white));
        textPaint.setColor( ApplicationView.ctx.getResources().getColor(R.color.strokeColor) );

        // Continue text
        width = textPaint.measureText(ApplicationView.ctx.getString(R.string.contInue));
        c.drawText(ApplicationView.ctx.getString(R.string.contInue), (0.50f*ApplicationView.displayW)-(width*.5f),  (float) (ApplicationView.displayH*0.42-(slideY)), textPaint);
        width = shadowPaint.measureText(ApplicationView.ctx.getString(R.string.contInue));
        c.drawText(ApplicationView.ctx.getString(R.string.contInue), (0.5f*ApplicationView.displayW)-width*.5f,  (float) (ApplicationView.displayH*0.42-(slideY)), shadowPaint);
        // Home text
        //Same calculation
        width = textPaint.measureText(ApplicationView.ctx.getString(R.string.home));
        c.drawText(ApplicationView.ctx.getString(R.string.home), (0.5f*ApplicationView.displayW)-width*.5f,  (float) (ApplicationView.displayH*0.57-(slideY)), textPaint);
        width = shadowPaint.measureText(ApplicationView.ctx.getString(R.string.home));
        c.drawText(ApplicationView.ctx.getString(R.string.home), (0.5f*ApplicationView.displayW)-width*.5f,  (float) (ApplicationView.displayH*0.57-(slideY)), shadowPaint);

    }

    /**
     * Touches during or after the slide-out are ignored. Always returns true, so every event
     * counts as consumed.
     */
    public boolean backtouch(MotionEvent event) {
        float startX = (ApplicationView.displayW * .5f) - (LoadImage.menubar.getWidth()*.5f);
        if(isFirstSliding&&!isSecondSliding){
            // These use the same formulas as the bar destination rects in drawbutton, so taps line
            // up with what is drawn; change both together.
            resume = new Rect((int)startX, (int) ((ApplicationView.displayH * 0.35)-(slideY)),(int)(startX+LoadImage.menubar.getWidth()),(int)((ApplicationView.displayH * 0.35+LoadImage.menubar.getHeight()*.70))-(slideY));
            home = new Rect((int)startX, (int) ((ApplicationView.displayH * 0.5)-(slideY)),(int)(startX+LoadImage.menubar.getWidth()),(int)((ApplicationView.displayH * .5+LoadImage.menubar.getHeight()*.70))-(slideY));

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                pressX = (int) event.getX(); pressY = (int) event.getY();
                if (resume.contains(pressX, pressY)) {
                    // The ad request happens on press, before release confirms the choice.
                    if(appActivity!=null){appActivity.showAdmobInterstitial();}
                    isResumeBtnPressed=true;
                   Log.e("rrb6","Resume");

                } else if (home.contains(pressX, pressY)) {
                    isHomeBtnPressed=true;
                    Log.e("rrb7","HomeGame");
                }

            }
            // Release clears the highlight first, then starts the slide-out only if the finger
            // lifts inside a bar; lifting elsewhere leaves the panel up.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                pressX = (int) event.getX();
                pressY = (int) event.getY();
                if (isHomeBtnPressed) {
                    isHomeBtnPressed=false;
                } else if (isResumeBtnPressed) {
                    isResumeBtnPressed=false;
                } else if (isLevelBtnPressed) {
                    isLevelBtnPressed=false;
                }

                if (resume.contains(pressX, pressY)) {
                    isFirstSliding = false;
                    isSecondSliding= true;
                }else if (home.contains(pressX, pressY)) {
                    isFirstSliding = false;
                    isSecondSliding= true;
                }
            }
        }
        return true;
    }
}
