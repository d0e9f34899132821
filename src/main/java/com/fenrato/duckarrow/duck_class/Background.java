/*
 * Draws one bitmap with its top-left corner at a public position, with filtering and dithering;
 * moving position between draws moves the picture.
 */
package com.fenrato.duckarrow.duck_class;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

public class Background
{
	public PointF position;
	private Bitmap bitmap;
	
	private Paint paint = new Paint();

	public Background(PointF pos, Bitmap bitmap)
	{
		this.position = pos;
		this.bitmap = bitmap;
		
		paint.setFilterBitmap(true);
		paint.setDither(true);
	}
	//Drawing the backgrounds
	public void draw(Canvas c)
	{
		
		c.drawBitmap(bitmap, position.x, position.y, paint);
	}
}
