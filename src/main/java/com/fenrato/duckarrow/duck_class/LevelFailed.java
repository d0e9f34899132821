/*
 * Shows the end-of-level panel as an overlay that slides in from above, offers home and retry
 * buttons, and slides back out before acting on the choice. Two flags hold the state:
 * isFirstSliding while the panel comes in and waits, isSecondSliding while it leaves, and neither
 * once it has left. onTouchDown and onTouchUp respond only in the first state: they store the
 * touch, rebuild the button rectangles at the current offset and, on a release over a button,
 * start the slide-out. onlevelFailed runs each frame: it animates slideY, draws everything shifted
 * up by slideY, and once both flags clear, applies the stored touch's action to ApplicationView's
 * static flags.
 */
package com.fenrato.duckarrow.duck_class;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;

import com.fenrato.duckarrow.AppActivity;
import com.fenrato.duckarrow.R;

public class LevelFailed {
	/**
	 * pp draws white outlined text, and wspp fills black text over it at the same spot.
	 */
	Paint paint = new Paint(), pp = new Paint(), wspp = new Paint();
	RectF rectBack = new RectF();
	Paint ppaint = new Paint();
	/**
	 * x and y keep the last touch point, which onlevelFailed reads after the slide-out. slideY is
	 * how far above its resting place the panel is drawn.
	 */
	int x, y, slideY;
	boolean isFirstSliding = true, isSecondSliding;
	Rect home, retry;
	int failedCounter = 0;
	Paint stpaint = new Paint();

	/**
	 * This constructor leaves slideY at 0, so the panel starts already in place. The no-argument
	 * one starts it a panel height plus a tenth of the screen above.
	 */
	public LevelFailed(Activity act)
	{
		super();
		activityRef=act;
	}
	Activity activityRef;
	public LevelFailed() {
		super();
		slideY = (int) (LoadImage.levelcomp.getHeight() + (ApplicationView.displayH * 0.1f));
	}

	public void onlevelFailed(Canvas canvas) 
	{
		System.out.println("On levelFailed");
		paint.setColor(Color.BLACK);
		paint.setAlpha(150);
		canvas.drawRect(new Rect(0, 0, (int) ApplicationView.displayW,
				(int) ApplicationView.displayH), paint);
		paint.setColor(Color.WHITE);
		paint.setAlpha(150);
		stpaint.setStyle(Paint.Style.STROKE);
		stpaint.setStrokeWidth(3);
		stpaint.setColor(Color.BLUE);
		// Slides down by displayH/32 per frame until slideY is 0 or below. With displayH 800 and a
		// 320-high panel, slideY starts at 400 and takes 16 frames of 25.
		if (isFirstSliding) {
			if (slideY > 0) {
				slideY -= ApplicationView.displayH * 0.03125f;
			}
		}
		if (isSecondSliding) {
			// Slides back up until the panel is its own height plus one and a half blockH off,
			// then clears isSecondSliding so the action check below can run.
			if (slideY < LoadImage.levelcomp.getHeight() + ApplicationView.blockH * 1.5) {
				slideY += ApplicationView.displayH * 0.03125f;
			} else {
				if (isSecondSliding)
					isSecondSliding = false;
			}

		}
		// This second translucent black layer stacks on the first and darkens the scene further.
		ppaint.setColor(Color.BLACK);
		ppaint.setAlpha(150);
		canvas.drawRect(new Rect(0, 0, (int) ApplicationView.displayW,
				(int) ApplicationView.displayH), ppaint);

		canvas.drawBitmap(LoadImage.levelcomp, ApplicationView.displayW
				* .25f, (float) (ApplicationView.displayH * .1 - slideY), null);
		
		pp.setTextSize(ApplicationView.displayH / 15);
		pp.setAntiAlias(true);
		pp.setSubpixelText(true);
		pp.setStyle(Paint.Style.STROKE);
		pp.setStrokeWidth(2f);
		
		wspp.setColor(ApplicationView.ctx.getResources().getColor(R.color.black));
		wspp.setTextSize(ApplicationView.displayH / 15);
		wspp.setAntiAlias(true);
		wspp.setSubpixelText(true);
		
		pp.setColor(Color.WHITE);
		pp.setTextSize(ApplicationView.displayH / 15);
		wspp.setTextSize(ApplicationView.displayH / 15);
		
		wspp.setTypeface(Typeface.SERIF);
		pp.setTypeface(Typeface.SERIF);
		// Titles longer than 18 characters get the smaller displayH/25 size. Every text line is
		// centered by subtracting half its measured width from mid-screen.
		if (ApplicationView.ctx.getString(R.string.LevelComplted).length() > 18) {
			pp.setTextSize(ApplicationView.displayH / 25);
			wspp.setTextSize(ApplicationView.displayH / 25);
		}
		// Each line is drawn twice at the same point, first as a white stroke with pp and then as
		// a black fill with wspp.
		canvas.drawText(ApplicationView.ctx
				.getString(R.string.LevelComplted),
				(int) ((ApplicationView.displayW * .5) - (pp
						.measureText(ApplicationView.ctx
								.getString(R.string.LevelComplted)) * .5)),
				(float) ((ApplicationView.displayH * .3 - slideY)), pp);
		canvas.drawText(ApplicationView.ctx.getString(R.string.LevelComplted),
				(int) ((ApplicationView.displayW * .5) - (wspp
						.measureText(ApplicationView.ctx
								.getString(R.string.LevelComplted)) * .5)),
				(float) ((ApplicationView.displayH * .3 - slideY)), wspp);

		pp.setTextSize(ApplicationView.displayH / 20);
		wspp.setTextSize(ApplicationView.displayH / 20);
		canvas.drawText(
				ApplicationView.ctx.getString(R.string.fruithighest) + ": "
						+ AppActivity.highestScore, (int) ((ApplicationView.displayW * .5) - (pp
						.measureText(ApplicationView.ctx
								.getString(R.string.fruithighest) + ": "
								+ AppActivity.highestScore) * .5)),
				(float) ((ApplicationView.displayH * .45 - slideY)), pp);
		canvas.drawText(
				ApplicationView.ctx.getString(R.string.fruithighest) + ": "
						+ AppActivity.highestScore, (int) ((ApplicationView.displayW * .5) - (pp
						.measureText(ApplicationView.ctx
								.getString(R.string.fruithighest) + ": "
								+ AppActivity.highestScore) * .5)),
				(float) ((ApplicationView.displayH * .45 - slideY)), wspp);

		canvas.drawText(
				ApplicationView.ctx.getString(R.string.fruitCount) + ": "
						+ ApplicationView.score,
				(int) ((ApplicationView.displayW * .5) - (pp
						.measureText(ApplicationView.ctx
								.getString(R.string.fruitCount) + ": "
								+ ApplicationView.score) * .5)),
				(float) ((ApplicationView.displayH * .55 - slideY)), pp);
		canvas.drawText(
				ApplicationView.ctx.getString(R.string.fruitCount) + ": "
						+ ApplicationView.score,
				(int) ((ApplicationView.displayW * .5) - (pp
						.measureText(ApplicationView.ctx
								.getString(R.string.fruitCount) + ": "
								+ ApplicationView.score) * .5)),
				(float) ((ApplicationView.displayH * .55 - slideY)), wspp);

		// The pressed flags set in onTouchDown swap in the highlighted button images. Home sits
		// with its right edge at 45% of the width, and retry starts at 55%.
		if (ApplicationView.isMenuBtnPressed) {
			canvas.drawBitmap(LoadImage.home1, ApplicationView.displayW * .45f
					- LoadImage.home.getWidth(), (float) ((ApplicationView.displayH * .60)
					- slideY), null);

		} else {
			canvas.drawBitmap(LoadImage.home, ApplicationView.displayW * .45f
					- LoadImage.home.getWidth(), (float) ((ApplicationView.displayH * .60)
					- slideY), null);
		}
		if (ApplicationView.isRetryBtnPressed) {
			canvas.drawBitmap(LoadImage.retry1,
					(ApplicationView.displayW * .55f),
					(float) ((ApplicationView.displayH * .60) - slideY),
					null);
		} else {
			canvas.drawBitmap(LoadImage.retry,
					(ApplicationView.displayW * .55f),
					(float) ((ApplicationView.displayH * .60) - slideY),
					null);
		}
		// Runs only once the slide-out has finished. home and retry are set by then, because
		// reaching this state needs an onTouchUp, which builds them. Home also leaves play mode
		// for the home page, while retry only resets the level. Both restore slideY and
		// isFirstSliding so the panel slides in again next time.
		if (!isSecondSliding && !isFirstSliding) {
			if (home.contains(x, y)) {
				ApplicationView.isLevelFailed = false;
				ApplicationView.resetGameLevel = true;
				ApplicationView.isTouchEnable = true;
				ApplicationView.isPlayingMode = false;
				ApplicationView.ishomepage = true;
				ApplicationView.backmove=false;
				slideY = (int) (LoadImage.levelcomp.getHeight() + ApplicationView.displayH*0.1f);
				isFirstSliding = true;
				isSecondSliding = false;
			} else if (retry.contains(x, y)) {
				ApplicationView.isLevelFailed = false;
				ApplicationView.resetGameLevel = true;
				ApplicationView.backmove=false;
				ApplicationView.isTouchEnable = true;
				slideY = (int) (LoadImage.levelcomp.getHeight() + ApplicationView.displayH*0.1f);
				
				isFirstSliding = true;
				isSecondSliding = false;

			}
		}
	}

	public void onTouchDown(int xx, int yy) {
		if (isFirstSliding && !isSecondSliding) {
			x = xx;
			y = yy;

			// The rectangles mirror the draw positions at the current slideY, so a touch during
			// the slide-in matches where the buttons appear.
			home = new Rect((int) ((ApplicationView.displayW*.45f)- LoadImage.home.getWidth()), (int) ((ApplicationView.displayH*.6)
					- slideY), (int) ((ApplicationView.displayW*.45f)),
					(int) ((ApplicationView.displayH*.6)
							- slideY) + LoadImage.home.getHeight());
			retry = new Rect((int) (ApplicationView.displayW*.55f),
					(int) ((ApplicationView.displayH*.6) - slideY),
					(int) ((ApplicationView.displayW*.55f) + LoadImage.retry
							.getWidth()), (int) ((ApplicationView.displayH*.6)
							- slideY) + LoadImage.retry.getHeight());
			if (home.contains(xx, yy)) {
				ApplicationView.isMenuBtnPressed = true;
			} else if (retry.contains(xx, yy)) {
				ApplicationView.isRetryBtnPressed = true;
			}
		}
	}

	public void onTouchUp(int xx, int yy) 
	{
		if (isFirstSliding && !isSecondSliding) 
		{
			x = xx;
			y = yy;
			home = new Rect((int)((ApplicationView.displayW*.45f)- LoadImage.home.getWidth()), (int) ((ApplicationView.displayH * .60)
					- slideY), (int) ((ApplicationView.displayW*.45f)),
					(int) ((ApplicationView.displayH * .60)
							- slideY) + LoadImage.home.getHeight());
			retry = new Rect((int) ((ApplicationView.displayW*.55f)),
					(int) ((ApplicationView.displayH*.6) - slideY),
					(int) ((ApplicationView.displayW*.55f) + LoadImage.retry
							.getWidth()), (int) ((ApplicationView.displayH*.6)
							- slideY) + LoadImage.retry.getHeight());
			// Each release clears only one pressed flag, retry first, and sets backmove even when
			// it misses both buttons.
			ApplicationView.backmove = true;
			if (ApplicationView.isRetryBtnPressed) {
				ApplicationView.isRetryBtnPressed = false;
			} else if (ApplicationView.isMenuBtnPressed) {
				ApplicationView.isMenuBtnPressed = false;
			}
			// A release over a button starts the slide-out, and the stored x and y then decide the
			// action in onlevelFailed. A retry also adds to failedCounter.
			if (home.contains(xx, yy)) {
				isFirstSliding = false;
				isSecondSliding = true;
			} else if (retry.contains(xx, yy)) {
				isFirstSliding = false;
				isSecondSliding = true;
				failedCounter++;

			}
		}
	}
}
