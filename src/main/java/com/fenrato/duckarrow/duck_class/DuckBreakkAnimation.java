/*
 * Draws a bitmap that spins while it is flung along a single DuckAnimation arc, advancing the arc
 * after each draw.
 */
package com.fenrato.duckarrow.duck_class;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.fenrato.duckarrow.AppActivity;

public class DuckBreakkAnimation 
{
	Rotate rr = new Rotate();	
	public DuckAnimation[] pieces;
	int index,angle;
	Bitmap img;
	
	public DuckBreakkAnimation(int x, int y,int i,Bitmap img)
	{
		pieces = new DuckAnimation[1];
		for(int ii=0;ii<pieces.length;ii++)
		{
			pieces[ii]=new DuckAnimation(x, y,ii);
		}
		index = i;
		this.img = img;
		angle=0;
	}
	protected void paintPieces(Canvas canvas) 
	{
		for (int i = 0; i < pieces.length; i++) 
		{
			// Each call builds a fresh rotated bitmap and draws its top-left corner at the piece's
			// position, then steps the piece. The image therefore shows the position before the
			// step. angle grows by 3 degrees per piece per call.
			canvas.drawBitmap(getOrientedPhoto(img, angle), pieces[i].animx, pieces[i].animy, AppActivity.cls);
			pieces[i].projectile_loop();
			angle +=3;
		}
	}
	public  Bitmap getOrientedPhoto(Bitmap bitmap, int angle) 
	{
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		Matrix matrix = new Matrix();
		matrix.postRotate(angle);
		// The filter flag smooths the rotated pixels, and the returned bitmap's bounds grow to fit
		// the rotation.
		return Bitmap.createBitmap(bitmap, 0, 0, width, height,matrix, true);
	}
}
