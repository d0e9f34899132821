/*
 * Moves and draws one animated duck sprite per draw call and keeps a hit rectangle in step with
 * where it was drawn. Ducks other than index 6 fly a projectile path under constant downward
 * acceleration, with y measured up from the screen bottom. Index 6 drifts left along a sine wave
 * instead. Both paths cut one frame from a sprite sheet of totalFrame columns, and both freeze
 * motion while ApplicationView's back or failure flags are set.
 */
package com.fenrato.duckarrow.duck_class;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

public class Duck
{
	int index,count;
	Paint paint;
	float x_cor,y_cor;
	double angle;
	double speed;
	float maxHeight;
	boolean isActive;
	double vx,vy;
	double ax=0,ay=-1.8;
	double deltaTime=.05;
	Rect hitRect;
	int framecount = 0;
	public Duck(float x_cor, float y_cor,int index,double angle, double speed,boolean isActive,float maxHeight) 
	{
		super();
		yBase = yScale;
		yScale = 40;
		this.x_cor = x_cor;
		this.y_cor = y_cor;
		this.index =index;
		this.angle = angle;
		this.speed = speed;
		this.maxHeight = maxHeight;
		this.isActive = isActive;
		// Converts the launch angle from degrees to radians (the constant is pi/180) and splits
		// speed into components. For example, angle 90 and speed 20 give vx of about 0 and vy of
		// 20.
		double radians = angle * 0.01745329251994329577;
		vx = Math.cos(radians) * speed;
		vy = Math.sin(radians) * speed;
		paint = new Paint();
		paint.setColor(Color.parseColor("#CD5C5C"));
	}

	public void draw(Canvas canvas) 
	{
		count++;
		// Index 6 is the enemy duck, which moves along a sine path
		if(index == 6){
			sinMovement(canvas);
		}
		else
		{
			Matrix matrix = new Matrix();
			matrix.setTranslate(x_cor, ApplicationView.displayH - y_cor);

			if (!ApplicationView.isBackButtonPress) {
				if (isActive && !ApplicationView.isLevelFailed) {
					// Below maxHeight both axes integrate with a 0.05 step, so vy drops by 0.09
					// each draw. Above it only x keeps moving, so the duck holds its height.
					if (y_cor <= maxHeight) {
						time += deltaTime;
						x_cor += vx * deltaTime;
						y_cor += vy * deltaTime;
						vx += ax * deltaTime;
						vy += ay * deltaTime;
					} else if (y_cor > maxHeight) {
						time += deltaTime;
						x_cor += vx * deltaTime;
						vx += ax * deltaTime;
					}
				}
			}
			// The hit box is one sprite frame wide and covers the band from a quarter to two
			// thirds of the image height below the drawn top edge.
			hitRect = new Rect((int) x_cor, (int) (ApplicationView.displayH-y_cor + LoadImage.duck.getHeight()/4), (int) (x_cor + LoadImage.duck.getWidth()/totalFrame), (int) (ApplicationView.displayH-y_cor)+LoadImage.duck.getHeight()*2/3);
			canvas.drawBitmap(LoadImage.duck,
					new Rect(framecount * (LoadImage.duck.getWidth()/totalFrame), 0, (framecount + 1) * (LoadImage.duck.getWidth()/totalFrame),
							LoadImage.duck.getHeight()), new Rect((int) x_cor,
							(int) (ApplicationView.displayH-y_cor), (int) ((int) x_cor + LoadImage.duck.getWidth()/totalFrame), (int) (ApplicationView.displayH-y_cor)
							+ LoadImage.duck.getHeight()), null);

			if (!ApplicationView.isBackButtonPress) {
				// Advances the sheet column every fifth draw and wraps to 0 after the last column,
				// clearing isThrough on each wrap.
				if (count % 5 == 0) {
					if (framecount < totalFrame - 1) {
						framecount += 1;
					} else {
						ApplicationView.isThrough = false;
						framecount = 0;
					}
				}
			}
		}
	}
	double time =0;
	 int totalFrame = 9;
	int angleincrement=6;
	int yBase,yScale,y1;
	 double sineAngle = 0;
	public void sinMovement(Canvas canvas){
		if (!ApplicationView.isBackButtonPress) {
			if (isActive && !ApplicationView.isLevelFailed) {
				// sineAngle steps 6 degrees per draw, so one wave takes 60 draws. On passing 360
				// the amplitude is rerolled to a value from 30 to 69.
				y1 = (int) (yBase - (yScale * Math.sin(Math.toRadians(sineAngle))));
				if (sineAngle < 360)
					sineAngle += angleincrement;
				else {
					yScale = ApplicationView.random.nextInt(40)+30;
					sineAngle = 0;
				}
				x_cor -= 2;
			}
		}
		// Unlike draw, y here is used directly as a screen coordinate offset by the wave, not
		// flipped from the bottom.
		hitRect = new Rect((int) (x_cor), (int) (y1+y_cor + LoadImage.enemyDuck.getHeight()/4), (int) (x_cor + LoadImage.enemyDuck.getWidth()/totalFrame), (int) (y1+y_cor) + LoadImage.enemyDuck.getHeight()*2/3);
		canvas.drawBitmap(LoadImage.enemyDuck,
				new Rect(framecount * (LoadImage.enemyDuck.getWidth()/totalFrame), 0, (framecount + 1) * (LoadImage.enemyDuck.getWidth()/totalFrame),
						LoadImage.enemyDuck.getHeight()), new Rect((int) x_cor,
						(int) (y1+y_cor), (int) ((int) x_cor + LoadImage.enemyDuck.getWidth()/totalFrame), (int) (y1+y_cor)
						+ LoadImage.enemyDuck.getHeight()), null);

		if (!ApplicationView.isBackButtonPress) {
			// The enemy animates faster than other ducks, stepping its frame every third draw.
			if (count % 3 == 0) {
				if (framecount < totalFrame- 1) {
					framecount += 1;
				} else {
					ApplicationView.isThrough = false;
					framecount = 0;
				}
			}
		}
	}
}
