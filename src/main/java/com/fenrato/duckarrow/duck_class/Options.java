/*
 * Draws an options menu whose panel slides down from above the screen, lets the player press its
 * Help or Setting bar, and opens the chosen page after the panel slides back up. optionTouch
 * records the touch point and pressed flags, and a release on a button starts the slide-out.
 * drawOptionPage runs each frame: it advances slideY, draws the panel shifted by it, and acts on
 * the stored touch point only once both sliding flags are false. The static hit rectangles are
 * built by optionTouch, and drawOptionPage reads them only after such a release. isHelpPage and
 * isOptionTouch are static switches shared with the rest of the game.
 */
package com.fenrato.duckarrow.duck_class;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.MotionEvent;

import com.fenrato.duckarrow.R;

public class Options {
    // 설정 메뉴 
    public static boolean isOptionTouch = true;
    boolean isAboutBtnPressed = false;
    /**
     * isFirstSliding means the panel is sliding in or resting and accepts touches. isSecondSliding
     * means it is sliding back out after a release on a button. Both false is the moment
     * drawOptionPage dispatches the stored touch.
     */
    boolean isFirstSliding = true;
    boolean isSecondSliding;
    /**
     * Kept between frames so drawOptionPage can dispatch the release point after the slide-out
     * ends.
     */
    int touchX, touchY;
    boolean isHelpBtnPressed = false;
    boolean isSettingBtnPressed = false;
    public static boolean isHelpPage, isAboutPage;
    Paint pp = new Paint();
    /**
     * Offset subtracted from every y of the panel; the start value puts the panel top at
     * displayH*0.1 - slideY, which is minus the panel height, just above the screen.
     */
    int slideY = (int) (ApplicationView.displayH * 0.1f + LoadImage.levelcomp.getHeight());
    Paint wspp = new Paint();


    // 버튼 터치 영역
    public static Rect about;
    /**
     * Rebuilt on every touch event so they follow slideY; no bar is drawn for about.
     */
    public static Rect help;
    public static Rect setting;

    //메뉴 그림
    //메뉴의 그림을 그리는 함수 
    public void drawOptionPage(Canvas canvas) {

        // The help page replaces the whole menu and ignores slideY, so it appears at once.
        if (isHelpPage) {

            drawHelpPage(canvas);
        } else {
            //바탕 화면
            canvas.drawBitmap(LoadImage.levelpage, 0, 0, null);

            //UI 배경처리 
            int width = (int) ApplicationView.displayW;
            int height = (int) ApplicationView.displayH;
            Rect rt = new Rect(0, 0, width, height);

            // This local paint shadows the field pp, so the overlay setup does not change
            // menudraw's outline paint; alpha 100 of 255 dims the background.
            Paint pp = new Paint();
            pp.setColor(Color.BLACK);
            pp.setAlpha(100);
            canvas.drawRect(rt, pp);

            //메뉴 뒷배경을 밀어 넣는 부분임 
            if (isFirstSliding && slideY > 0)
                slideY -= (ApplicationView.displayH * 0.03125f);
            // The slide-out raises slideY until it reaches the panel height plus 1.5 blockH, then
            // clears isSecondSliding, which lets the dispatch below run in this same frame.
            if (isSecondSliding && slideY < ((LoadImage.levelcomp.getHeight()) + (ApplicationView.blockH * 1.5))) {
                slideY += (ApplicationView.displayH * 0.03125f);
            } else if (isSecondSliding == true)
                isSecondSliding = false;
            canvas.drawBitmap(LoadImage.levelcomp, (ApplicationView.displayW * 0.25f), (ApplicationView.displayH * 0.1f) - slideY, null);

            //버튼 뒷쪽 메뉴바
            float startX = (ApplicationView.displayW * 0.5f) - (LoadImage.menubar.getWidth() * 0.5f);

            //help setting 버튼을 그려주는 부분 


            if (isHelpBtnPressed) {
                // The pressed image menubar1 is cut and scaled with menubar's size, and the drawn
                // bar is 70% of that height.
                canvas.drawBitmap(LoadImage.menubar1, new Rect(0, 0, LoadImage.menubar.getWidth(), LoadImage.menubar.getHeight()), new Rect((int) startX, (int) (ApplicationView.displayH * 0.4) - slideY, (int) (startX + LoadImage.menubar.getWidth()), (int) (ApplicationView.displayH * 0.4 + (LoadImage.menubar.getHeight() * 0.7)) - slideY), null);

            } else {
                canvas.drawBitmap(LoadImage.menubar, new Rect(0, 0, LoadImage.menubar.getWidth(), LoadImage.menubar.getHeight()), new Rect((int) startX, (int) (ApplicationView.displayH * 0.4) - slideY, (int) (startX + LoadImage.menubar.getWidth()), (int) (ApplicationView.displayH * 0.4 + (LoadImage.menubar.getHeight() * 0.7)) - slideY), null);
            }

            if (isSettingBtnPressed) {

                // The top is at 0.53 and the bottom at 0.534 of the height, matching the setting
                // hit rectangle built in optionTouch.
                canvas.drawBitmap(LoadImage.menubar1, new Rect(0, 0, LoadImage.menubar.getWidth(), LoadImage.menubar.getHeight()), new Rect((int) startX, (int) (ApplicationView.displayH * 0.53) - slideY, (int) (startX + LoadImage.menubar.getWidth()), (int) (ApplicationView.displayH * 0.534 + (LoadImage.menubar.getHeight() * 0.7)) - slideY), null);

            } else {
                canvas.drawBitmap(LoadImage.menubar, new Rect(0, 0, LoadImage.menubar.getWidth(), LoadImage.menubar.getHeight()), new Rect((int) startX, (int) (ApplicationView.displayH * 0.53) - slideY, (int) (startX + LoadImage.menubar.getWidth()), (int) (ApplicationView.displayH * 0.534 + (LoadImage.menubar.getHeight() * 0.7)) - slideY), null);
            }

            // Labels go on top of the bars with the same slideY offset, so they move together.
            menudraw(canvas);

            //페이지 터치 좌표 처리 부분  

            if (isSecondSliding || isFirstSliding)
                return;

            // 각각의 버튼을 클릭하면 나오는 부분
            if (help.contains(touchX, touchY)) {

                // The panel is reset off-screen with slide-in armed, so it animates in again the
                // next time this menu is drawn.
                isHelpPage = true;
                isOptionTouch = false;
                slideY = (int) (ApplicationView.displayH * 0.1f + LoadImage.levelcomp.getHeight());
                isFirstSliding = true;
                isSecondSliding = false;

            } else if (setting.contains(touchX, touchY)) {
                // The settings page is flagged on ApplicationView and home touches are disabled as
                // well; the panel reset matches the help branch.
                ApplicationView.isSettingPage = true;
                MainPage.isHomeTouch = false;
                isOptionTouch = false;
                slideY = (int) (ApplicationView.displayH * 0.1f + LoadImage.levelcomp.getHeight());
                isFirstSliding = true;
                isSecondSliding = false;
            } else {
                // About has no page, so the panel slides in again.
                slideY = (int) (ApplicationView.displayH * 0.1f + LoadImage.levelcomp.getHeight());
                // This re-enables optionTouch; isSecondSliding is already false when this point is
                // reached.
                isFirstSliding = true;
            }
        }

    }


    /**
     * Title at 30% of the height. Then helptext is split on the character "9" into lines, each
     * centred horizontally.
     */
    private void drawHelpPage(Canvas canvas) {

        Paint pp = new Paint();
        pp.setStyle(Paint.Style.FILL);
        pp.setTextSize(ApplicationView.displayH / 15);
        pp.setAntiAlias(true);
        pp.setTypeface(Typeface.SERIF);
        pp.setColor(Color.BLACK);

        canvas.drawBitmap(LoadImage.levelpage, 0, 0, null);

        canvas.drawBitmap(LoadImage.levelcomp, (ApplicationView.displayW * 0.25f), (ApplicationView.displayH * 0.1f), null);
        canvas.drawText(ApplicationView.ctx.getString(R.string.Help), (int) (ApplicationView.displayW * 0.5 - (pp.measureText(ApplicationView.ctx.getString(R.string.Help)) * 0.5)), ApplicationView.displayH * 0.3f, pp);

        Paint pp2 = new Paint();
        pp2.setStyle(Paint.Style.FILL);
        pp2.setTextSize(ApplicationView.displayH / 30);
        pp2.setAntiAlias(true);
        pp2.setTypeface(Typeface.SERIF);
        pp2.setColor(Color.BLACK);

        String[] str = ApplicationView.ctx.getString(R.string.helptext).split("9");

        float text_y = ApplicationView.displayH * 0.33f;
        // Every baseline is text_y * 1.2, so the start and the line step are both scaled. With
        // displayH 1000 the first line sits at 396, and a line height h gives gaps of 1.2h.
        canvas.drawText(str[0], (int) (ApplicationView.displayW * 0.5 - (pp2.measureText(str[0]) * 0.5)), (float) (text_y * 1.2), pp2);

        for (int i = 1; i < str.length; i++) {
            text_y += (-pp2.ascent() + pp2.descent() + 0);//줄간격
            canvas.drawText(str[i], (int) (ApplicationView.displayW * 0.5 - (pp2.measureText(str[i]) * 0.5)), (float) (text_y * 1.2), pp2);
        }
    }

    /**
     * Always returns true, consuming the event. Touches count only while the panel slides in or
     * rests; during the slide-out they are dropped.
     */
    public boolean optionTouch(MotionEvent event) {
        if (!isFirstSliding || isSecondSliding) {
            return true;
        }
        float startX = (ApplicationView.displayW * 0.5f) - (LoadImage.menubar.getWidth() * 0.5f);

        //터치 좌표 영역

        about = new Rect((int) (startX), (int) (ApplicationView.displayH * 0.27) - slideY, (int) (startX + LoadImage.menubar.getWidth()), (int) (ApplicationView.displayH * 0.27 + (LoadImage.menubar.getHeight() * 0.7)) - slideY);
        // Built from the current slideY, so a touch during slide-in hits where the bar is drawn at
        // that moment.
        help = new Rect((int) (startX), (int) (ApplicationView.displayH * 0.4) - slideY, (int) (startX + LoadImage.menubar.getWidth()), (int) (ApplicationView.displayH * 0.4 + (LoadImage.menubar.getHeight() * 0.7)) - slideY);
        setting = new Rect((int) (startX), (int) (ApplicationView.displayH * 0.53) - slideY, (int) (startX + LoadImage.menubar.getWidth()), (int) (ApplicationView.displayH * 0.534 + (LoadImage.menubar.getHeight() * 0.7)) - slideY);

        if (isOptionTouch) {
            // Only the first matching button is marked, in the order setting, about, help.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                touchX = (int) event.getX();
                touchY = (int) event.getY();

                if (setting.contains(touchX, touchY)) {
                    isSettingBtnPressed = true;

                } else if (about.contains(touchX, touchY)) {
                    isAboutBtnPressed = true;

                } else if (help.contains(touchX, touchY)) {
                    isHelpBtnPressed = true;

                }
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {

                touchX = (int) event.getX();
                touchY = (int) event.getY();

                // Releasing clears the highlight wherever the finger lifts. The slide-out starts
                // only if the lift point is inside a rectangle, which need not be the one pressed.
                if (isSettingBtnPressed) {
                    isSettingBtnPressed = false;
                } else if (isAboutBtnPressed) {
                    isAboutBtnPressed = false;
                } else if (isHelpBtnPressed) {
                    isHelpBtnPressed = false;
                }
                // 각각의 버튼을 클릭하면 나오는 부분
                if (about.contains(touchX, touchY)) {
                    // Every button starts the same slide-out; drawOptionPage picks the page from
                    // touchX and touchY once the slide finishes.
                    isFirstSliding = false;
                    isSecondSliding = true;


                } else if (help.contains(touchX, touchY)) {

                    isFirstSliding = false;
                    isSecondSliding = true;
                } else if (setting.contains(touchX, touchY)) {


                    isFirstSliding = false;
                    isSecondSliding = true;
                }
            }

        }

        return true;
    }

    /**
     * Each label is drawn twice at one spot: first as a 2-pixel white outline with pp, then filled
     * in strokeColor with wspp. Both field paints are set up again on every frame.
     */
    public void menudraw(Canvas canvas) {
        pp.setAntiAlias(true);
        pp.setSubpixelText(true);
        pp.setStyle(Paint.Style.STROKE);
        pp.setStrokeWidth(2);
        wspp.setColor(ApplicationView.ctx.getResources().getColor(R.color.strokeColor));
        wspp.setAntiAlias(true);
        wspp.setSubpixelText(true);
        pp.setColor(ApplicationView.ctx.getResources().getColor(R.color.white));
        pp.setTextSize(ApplicationView.displayH / 20);
        wspp.setTextSize(ApplicationView.displayH / 20);
        wspp.setTypeface(Typeface.SERIF);
        pp.setTypeface(Typeface.SERIF);
        canvas.drawText(ApplicationView.ctx.getString(R.string.option), (float) (ApplicationView.displayW * 0.5 - pp.measureText(ApplicationView.ctx.getString(R.string.option)) * 0.5), (float) (ApplicationView.displayH * 0.25 - slideY), pp);
        canvas.drawText(ApplicationView.ctx.getString(R.string.option), (float) (ApplicationView.displayW * 0.5 - pp.measureText(ApplicationView.ctx.getString(R.string.option)) * 0.5), (float) (ApplicationView.displayH * 0.25 - slideY), wspp);

        // Help and setting labels are smaller than the title (displayH/22 against /20), with
        // baselines 0.07 of the height below each bar's top.
        pp.setTextSize(ApplicationView.displayH / 22);
        wspp.setTextSize(ApplicationView.displayH / 22);
        canvas.drawText(ApplicationView.ctx.getString(R.string.Help), (float) (ApplicationView.displayW * 0.5 - pp.measureText(ApplicationView.ctx.getString(R.string.Help)) * 0.5), (float) (ApplicationView.displayH * 0.47 - slideY), pp);
        canvas.drawText(ApplicationView.ctx.getString(R.string.Help), (float) (ApplicationView.displayW * 0.5 - wspp.measureText(ApplicationView.ctx.getString(R.string.Help)) * 0.5), (float) (ApplicationView.displayH * 0.47 - slideY), wspp);

        canvas.drawText(ApplicationView.ctx.getString(R.string.setting), (float) (ApplicationView.displayW * 0.5 - pp.measureText(ApplicationView.ctx.getString(R.string.setting)) * 0.5), (float) (ApplicationView.displayH * 0.6 - slideY), pp);
        canvas.drawText(ApplicationView.ctx.getString(R.string.setting), (float) (ApplicationView.displayW * 0.5 - wspp.measureText(ApplicationView.ctx.getString(R.string.setting)) * 0.5), (float) (ApplicationView.displayH * 0.6 - slideY), wspp);

    }


}
