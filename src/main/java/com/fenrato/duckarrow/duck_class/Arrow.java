/*
 * Models the arrow as a small state machine of idle, loaded, flying and broken. While loaded, it
 * sits 87 px from the bow's thread centre along the bow's angle. A shot sets FLYING and then
 * calculateAndSetSpeed turns angle and force into a velocity, and each update steps the position,
 * adds 0.5 downward speed and fades alpha. draw rotates a bitmap chosen by status to the current
 * angle about the position. bow must be assigned before any positioning call.
 */
package com.fenrato.duckarrow.duck_class;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;

public class Arrow
{
	private static final int 	IDLE = 0;
	static final int 			LOADED = 1;
	static final int 			FLYING = 2;
	private static final int 	BROKEN_BETWEEN_FLY = 3;
	private Bitmap 				bitmap;
	private PointF 				position;
	public Bow 					bow;
	private int 				status= Arrow.IDLE;
	private Paint 				paint;
	private float 				angle;
	private float 				preAngle;
	private PointF 				prePosition;
	private float 				alpha;
	private PointF 				speed;


	/**
	 * Default Arrow Constructor
	 * @param startPos Arrow initial position
	 */
	public Arrow(PointF startPos,Bitmap bitmap)
	{
		// Angles are in radians with y pointing down, so 5.9 (about 338 degrees) aims slightly up
		// and to the right.
		angle=5.9f;
		preAngle=5.9f;
		position=new PointF();
		prePosition=new PointF();
		alpha=1;
		status=Arrow.LOADED;
		paint=new Paint();

		prePosition.x=position.x=startPos.x;
		prePosition.y=position.y=startPos.y;
		this.bitmap = bitmap;
		this.speed = new PointF(angle, angle);

		paint.setFilterBitmap(true);
	}

	/**
	 * Calculate and set Arrow's flying speed from its current angle
	 * @param force determine the flight speed of the arrow
	 */
	
	public void calculateAndSetSpeed(float force)
	{
		// With angle 5.9 and force 20, speed is about (18.5, -7.5), up and to the right.
		this.speed.x=(float)Math.cos(this.angle)*force;
		this.speed.y=(float)Math.sin(this.angle)*force;
	}

	/**
	 * Draw the Arrow
	 * @param canvas Canvas for drawing arguments
	 */
	
	public void draw(Canvas canvas)
	{
		Matrix m=new Matrix();
		// Shifts the bitmap so its point (90, 6) lands on position, then rotates about position.
		m.setTranslate(this.position.x-90,position.y-6);
		m.postRotate((float) Math.toDegrees(this.angle), position.x, position.y);
		paint.setAlpha((int)(255*alpha));
		if (status == Arrow.BROKEN_BETWEEN_FLY) {
			// The broken arrow draws only a 0.064W by 0.008W crop, freed right after drawing.
			Bitmap temp = Bitmap.createBitmap(bitmap, 0, 0, (int)(0.064f*ApplicationView.displayW), (int)(0.008*ApplicationView.displayW));
			canvas.drawBitmap(temp, m, null);
			temp.recycle();
		}else if (status == Arrow.FLYING) {
			canvas.drawBitmap(LoadImage.arrowrun, m, null);
		}else {
			canvas.drawBitmap(this.bitmap, m, null);
		}
	}



	public PointF getPosition()
	{
		return position;
	}

	public float getPreAngle()
	{
		return preAngle;
	}


	public int getStatus()
	{
		return status;
	}

	/**
	 * Position the Arrow according to Bow status
	 */
	public void positionAccordingBow()
	{
		this.angle=bow.getAngle();
		PointF centerBallPosition=bow.getThreadCenterPoint();

		// The arrow sits 87 px from the bow's thread centre along its angle.
		prePosition.x=position.x=centerBallPosition.x+(float)Math.cos(this.angle)*87;
		prePosition.y=position.y=centerBallPosition.y+(float)Math.sin(this.angle)*87;
	}

	public void setAngle(float angle)
	{
		this.angle = angle;
	}

	public void setStatus(int status)
	{
		this.status = status;
	}
	/**
	 * Update and refresh some datas
	 */
	
	public void update()
	{
		switch (status)
		{
		case IDLE:
			// IDLE and BROKEN_BETWEEN_FLY both return to LOADED at full alpha on the bow.
			status=Arrow.LOADED;
			alpha=1;
			positionAccordingBow();
			break;
		case LOADED:
			positionAccordingBow();
			break;
		case FLYING:
			// one flight step per update
			this.prePosition.x=this.position.x;
			this.prePosition.y=this.position.y;
			this.position.x+=this.speed.x;
			this.position.y+=this.speed.y;
			this.preAngle=this.angle;
			// The heading follows this step's velocity, and gravity is applied after it, so the
			// angle trails the speed by one step.
			this.angle=(float)Math.atan2(this.speed.y, this.speed.x);
			this.speed.y+=0.5f;

			// At 0.04 per step, alpha reaches 0 after 25 steps.
			this.alpha-=0.04f;
			break;
		case BROKEN_BETWEEN_FLY:
			status=Arrow.LOADED;
			this.alpha=1;
			positionAccordingBow();
			break;
		default:
			break;
		}
	}
}
