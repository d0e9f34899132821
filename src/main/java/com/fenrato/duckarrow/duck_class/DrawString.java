/*
 * Draws the in-game HUD on each call: three empty star slots at the top left, a filled star over
 * them for each remaining arrow, and the current and highest score labels near the top edge. Paint
 * settings are reapplied every time from the current screen height.
 */
package com.fenrato.duckarrow.duck_class;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.fenrato.duckarrow.AppActivity;
import com.fenrato.duckarrow.R;

public class DrawString {

    public float blockW,blockH;
    Paint textPaint = new Paint();   Paint shadowPaint = new Paint();
    public void drawlevelandmovetext(Canvas canvas) {
        blockW=ApplicationView.blockW;   blockH=ApplicationView.blockH;
        textPaint.setTypeface(Typeface.SERIF);   shadowPaint.setTypeface(Typeface.SERIF);
        textPaint.setAntiAlias(true);    textPaint.setSubpixelText(true);   textPaint.setColor(ApplicationView.ctx.getResources().getColor(R.color.white));
        textPaint.setStyle(Paint.Style.STROKE);    textPaint.setStrokeWidth(2);    textPaint.setTextSize(ApplicationView.displayH / 24f);
        shadowPaint.setTextSize(ApplicationView.displayH / 24f);
        shadowPaint.setAntiAlias(true);   shadowPaint.setSubpixelText(true);   shadowPaint.setColor(ApplicationView.ctx.getResources().getColor(R.color.strokeColor) );

        // Slot i starts at i·width + (i+1)·10, so with 40 px stars the slots sit at x = 10, 60 and
        // 110. Filled stars use the same spacing, so more than three arrows run past the slots.
        for(int i=0;i<3;i++){
            //Drawing three star1 slots on the upper left corner
            canvas.drawBitmap(LoadImage.star1,   i*LoadImage.star1.getWidth() + (i+1)*10, ApplicationView.displayH * 0.01f , null);
        }
        // One star per remaining arrow over the slots
        for(int i=0;i< ApplicationView.arrowsNum;i++){
            canvas.drawBitmap(LoadImage.star,   i*LoadImage.star.getWidth() + (i+1)*10, ApplicationView.displayH * 0.01f , null);
        }
        // Each label is drawn twice at one spot, stroked in white, then filled in strokeColor. The
        // x position subtracts a tenth of the number's width, so a longer score nudges the label
        // slightly left.
        canvas.drawText(ApplicationView.ctx.getString(R.string.fruitCount) + ": " + ApplicationView.score,    (int)( ApplicationView.displayW * 0.45 - textPaint.measureText("" + ApplicationView.score)* 0.1), (float)(ApplicationView.displayH * 0.05),textPaint);
        canvas.drawText(ApplicationView.ctx.getString(R.string.fruitCount) + ": " + ApplicationView.score,    (int)( ApplicationView.displayW * 0.45 - textPaint.measureText("" + ApplicationView.score)* 0.1), (float)(ApplicationView.displayH * 0.05),shadowPaint);
        canvas.drawText(ApplicationView.ctx.getString(R.string.fruithighest) + ": " + AppActivity.highestScore,    (int)( ApplicationView.displayW * 0.75 - textPaint.measureText("" + AppActivity.highestScore)* 0.1), (float)(ApplicationView.displayH * 0.05),textPaint);
        canvas.drawText(ApplicationView.ctx.getString(R.string.fruithighest) + ": " + AppActivity.highestScore,    (int)( ApplicationView.displayW * 0.75 - textPaint.measureText("" + AppActivity.highestScore)* 0.1), (float)(ApplicationView.displayH * 0.05),shadowPaint);

    }
}
