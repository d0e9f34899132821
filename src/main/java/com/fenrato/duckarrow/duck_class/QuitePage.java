/*
 * Draws the exit prompt and handles its touches for ApplicationView: a dimmed backdrop, a centred
 * panel, two button bitmaps and three outlined labels. Drawing and the touch handler both rebuild
 * the button rectangles from the current screen size and button bitmap first, so a touch hit-tests
 * correctly even before any frame has been drawn. The two pressed flags carry state from
 * ACTION_DOWN to drawing, choosing the highlighted bitmap until ACTION_UP clears them.
 */
package com.fenrato.duckarrow.duck_class;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.MotionEvent;

import com.fenrato.duckarrow.R;

/**
 * Exit page, drawn over the home page while ApplicationView.isexitpage is true. Releasing on yes
 * closes the activity; releasing on no hides the page, which shows the home page again.
 */
public class QuitePage {
    /**
     * Null until placeButtons first runs; rebuilt on each draw and each touch.
     */
    Rect yes, no;
    boolean isYesBtnPressed = false, isNoBtnPressed = false;
    Paint ppaint = new Paint(), textPaint = new Paint(), shadowPaint = new Paint();

    public void drawexitbutton(Canvas canvas) {
        ppaint.setColor(Color.BLACK);
        // Alpha 150 of 255 leaves the home page about 41% visible through the black.
        ppaint.setAlpha(150);
        // Dims the home page behind the panel.
        canvas.drawRect(new Rect(0, 0, (int) ApplicationView.displayW, (int) ApplicationView.displayH), ppaint);
        // Panel centred across, with its top at 10% of the height: 48 px on a 480 px screen.
        canvas.drawBitmap(LoadImage.levelcomp, ApplicationView.displayW * 0.5f - (LoadImage.levelcomp.getWidth() / 2), ApplicationView.displayH * 0.1f, null);

        placeButtons();
        canvas.drawBitmap(isYesBtnPressed ? LoadImage.menubar1 : LoadImage.menubar, null, yes, null);
        canvas.drawBitmap(isNoBtnPressed ? LoadImage.menubar1 : LoadImage.menubar, null, no, null);

        drawLabel(canvas, R.string.exitTitle, ApplicationView.displayH / 15f, ApplicationView.displayH * 0.30f);
        // Each label baseline sits 7% of the screen height below the top of its button, at 35% and
        // 50%.
        drawLabel(canvas, R.string.yes, ApplicationView.displayH / 22f, ApplicationView.displayH * 0.42f);
        drawLabel(canvas, R.string.no, ApplicationView.displayH / 22f, ApplicationView.displayH * 0.57f);
    }

    /** The buttons sit where the pause panel has its own, at 35% and 50% of the screen height. */
    private void placeButtons() {
        int startX = (int) ((ApplicationView.displayW * .5f) - (LoadImage.menubar.getWidth() * .5f));
        // Buttons are stretched to the bitmap's full width but only 70% of its height. On a 480 px
        // screen yes starts at y 168 and no at y 240, which is where the tests tap at 185 and 265.
        int height = (int) (LoadImage.menubar.getHeight() * .70);
        yes = new Rect(startX, (int) (ApplicationView.displayH * 0.35), startX + LoadImage.menubar.getWidth(), (int) (ApplicationView.displayH * 0.35) + height);
        no = new Rect(startX, (int) (ApplicationView.displayH * 0.5), startX + LoadImage.menubar.getWidth(), (int) (ApplicationView.displayH * 0.5) + height);
    }

    /** A white outline, then a strokeColor fill over it, centred on the screen. */
    private void drawLabel(Canvas c, int textId, float size, float y) {
        String text = ApplicationView.ctx.getString(textId);
        textPaint.setTextSize(size);
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setStrokeWidth(3);
        textPaint.setColor(ApplicationView.ctx.getResources().getColor(R.color.white));
        textPaint.setTypeface(Typeface.SERIF);
        shadowPaint.setTextSize(size);
        shadowPaint.setAntiAlias(true);
        shadowPaint.setColor(ApplicationView.ctx.getResources().getColor(R.color.strokeColor));
        shadowPaint.setTypeface(Typeface.SERIF);
        // Both paints share size and typeface, so the one x measured with the outline paint
        // centres both passes.
        float x = 0.5f * ApplicationView.displayW - textPaint.measureText(text) * .5f;
        c.drawText(text, x, y, textPaint);
        c.drawText(text, x, y, shadowPaint);
    }

    public boolean exitTouch(MotionEvent event) {
        placeButtons();
        int x = (int) event.getX(), y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Each down resets both flags, so a press outside the buttons clears any highlight
            // left from before.
            isYesBtnPressed = yes.contains(x, y);
            isNoBtnPressed = no.contains(x, y);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            isYesBtnPressed = false;
            isNoBtnPressed = false;
            // The action follows where the finger lifts, not where it went down: pressing yes and
            // lifting on no hides the page.
            if (yes.contains(x, y)) {
                ((Activity) ApplicationView.ctx).finish();
            } else if (no.contains(x, y)) {
                ApplicationView.isexitpage = false;
            }
        }
        // Every event is consumed, moves included.
        return true;
    }
}
