/*
 * Models the player's bow. rotateAndStretch turns a touch point into an aim angle and pull force,
 * calculateThreadPoints rotates the string's tips and pulled-back center around the bow position,
 * and draw renders the rotated image with the string. draw also steps a short counter that clears
 * ApplicationView.isThrough, and resetForNewShoot returns the string to rest between shots.
 */
package com.fenrato.duckarrow.duck_class;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;

public class Bow
{
	float pullDistance;
	private PointF position;
	private Bitmap bitmap;
	private float angle = 0;
	int count  = 0;
	private float force = 0;
	int framecount=0 ;
	private Paint paint = new Paint();

	private PointF threadCenterPoint = new PointF();
	private PointF threadLeftPoint = new PointF();
	private PointF threadRightPoint = new PointF();
	
	
	public Bow(PointF pos, Bitmap bitmap)
	{
		this.position = pos;
		this.bitmap = bitmap;
		paint.setColor(Color.YELLOW);
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setStrokeWidth(ApplicationView.displayW*0.003f);
		calculateThreadPoints();
	}
	
	/**
	 * Points are taken relative to the bow center: the tips at (-w/2, ±h/2) and the string center
	 * at (-(w/2+force), 0). Each is rotated with x' = x·cos − y·sin, y' = y·cos + x·sin, then
	 * position is added. w and h are halved in integer math.
	 */
	private void calculateThreadPoints()
	{
		//Calculate and set the point based on an angle from 0 degrees
		threadLeftPoint.x=position.x
				+(-LoadImage.bowImage.getWidth()/2)*(float)Math.cos(angle)
				-(-LoadImage.bowImage.getHeight()/2)*(float)Math.sin(angle);
		threadLeftPoint.y=position.y
				+(-LoadImage.bowImage.getHeight()/2)*(float)Math.cos(angle)
				+(-LoadImage.bowImage.getWidth()/2)*(float)Math.sin(angle);
		
		threadRightPoint.x=position.x
				+(-LoadImage.bowImage.getWidth()/2)*(float)Math.cos(angle)
				-(LoadImage.bowImage.getHeight()/2)*(float)Math.sin(angle);
		threadRightPoint.y=position.y
				+(LoadImage.bowImage.getHeight()/2)*(float)Math.cos(angle)
				+(-LoadImage.bowImage.getWidth()/2)*(float)Math.sin(angle);
		
		threadCenterPoint.x=position.x
				+(-(LoadImage.bowImage.getWidth()/2+force))*(float)Math.cos(angle)
				-0*(float)Math.sin(angle);
		threadCenterPoint.y=position.y
				+0*(float)Math.cos(angle)
				+(-(LoadImage.bowImage.getWidth()/2+force))*(float)Math.sin(angle);
	}
	
	int totalFrame = 8;
	public void draw(Canvas c)
	{
		// center the image
		Matrix matrix = new Matrix();
		// Puts the image center 7 px left of position, then rotates about position to match the
		// string points.
		matrix.setTranslate(position.x - LoadImage.bowImage.getWidth()/2 - 7, position.y - LoadImage.bowImage.getHeight()/2); 
		matrix.postRotate( (float) Math.toDegrees(angle), position.x ,  position.y);
		count++;
		c.drawBitmap(LoadImage.circular, ApplicationView.displayW*0.14f-(LoadImage.circular.getWidth()/2),  ApplicationView.displayH*0.805f-(LoadImage.circular.getHeight()/2), null);
		// While isThrough is set, framecount advances on every third draw. After it reaches 7 the
		// flag is cleared, so it lasts about 24 draws.
		if(ApplicationView.isThrough&&!ApplicationView.isLevelFailed){
			if(count%3==0) {
				if (framecount < totalFrame - 1) {
					framecount++;
				} else {
					ApplicationView.isThrough = false;
					framecount = 0;
				}
			}
		}

		c.drawLine(threadLeftPoint.x, threadLeftPoint.y, threadCenterPoint.x, threadCenterPoint.y, paint);
		c.drawLine(threadCenterPoint.x, threadCenterPoint.y, threadRightPoint.x, threadRightPoint.y, paint);

		c.drawBitmap(bitmap, matrix, null);

	}
	
	public float getAngle()
	{
		return angle;
	}
	
	public float getForce()
	{
		return force;
	}
	
	public PointF getPosition()
	{
		return position;
	}
	
	public PointF getThreadCenterPoint()
	{
		return threadCenterPoint;
	}

	/**
	 * Only the center point is recomputed, with force 0; the tips do not depend on force.
	 */
	public void resetForNewShoot() {
		ApplicationView.slicelist.clear();
		force = 0;
		threadCenterPoint.x=position.x
				+(-LoadImage.bowImage.getWidth()/2)*(float)Math.cos(angle)
				-0*(float)Math.sin(angle);
		threadCenterPoint.y=position.y
				+0*(float)Math.cos(angle)
				+(-LoadImage.bowImage.getWidth()/2)*(float)Math.sin(angle);
	}
	
	public void rotateAndStretch(float x, float y)
	{
		//Calculation which is the best angle to shoot the bullet.
		float angle2 = (float)Math.atan2(y-position.y, x-position.x) + 3.141593f;
		// Adding π flips the bow-to-touch direction into the aim direction. Only angles up to 10°
		// or from 180° upward are accepted.
		if( angle2 <=0.174532925199433 || angle2 >= Math.PI ){
			//Calculating the distance between prior point when
			// the finger or mouse is initialize and the updated point
			pullDistance = (float)Math.sqrt(Math.pow(x-position.x,2)+Math.pow(y-position.y, 2))-25;

			//Checks whether the distance is within a certain range.
			if(pullDistance >= 70) {
				pullDistance = 70;
			}

			if(pullDistance <= 49) {
				pullDistance = 49;
			}

			// A touch 100 px away gives 75, clamped to 70, force 41. A touch 60 px away gives 35,
			// raised to 49, force 20. An accepted pull therefore always yields force 20 to 41.
			force = (pullDistance-29);
			this.angle = angle2;
			// Angles between 180 and 300 degrees snap to 300 degrees
			if(angle2 < 5.235987755982989 && angle2 > Math.PI){
				this.angle = 5.235988f;
			}
			calculateThreadPoints();
		}else{
			// Outside the accepted range the string stays nearly slack at about 8.9°.
			force=0.001f;
			this.angle = 0.155f;
			calculateThreadPoints();
		}

	}
}
