/*
 * Moves one point along a ballistic arc, launched in a random upward direction and pulled down a
 * little more on each step.
 */
package com.fenrato.duckarrow.duck_class;

import android.graphics.Bitmap;

import java.util.Random;

public class DuckAnimation
{
	public float currX, currY;
	private float Scale_x, Scale_y,velocity_x,velocity_y,theta1;
	public int animx,animy;

	private int angle;
	static Random ranNo = new Random();
	public Bitmap img;
	private int power = 30;
	
	DuckAnimation(int x, int y,int ind)
	{
		valuesformation(x,y);
		animx = x;
		animy = y;
		
	}
	public void valuesformation(int x, int y)
	{
		currX = x;
		currY = y;
		angle = ranNo.nextInt(360);
		// Dividing by 360 maps the random 0 to 359 onto about 0 to pi, so sin is never negative
		// and every launch goes up. Horizontal speed stays within plus or minus 10, and vertical
		// speed within 0 to 30.
		theta1 = (float) ((angle*Math.PI)/360);
		Scale_x = (float) Math.cos(theta1);
		Scale_y = (float) Math.sin(theta1);
		velocity_x = Scale_x * 10;
		velocity_y = Scale_y * power;
	}
	public void projectile_loop()
	{		
		
		// Screen y grows downward, so subtracting velocity_y lifts the point. For angle 180 the
		// point rises 30, then 27, and so on until velocity_y turns negative and it falls.
		animx = (int) (currX + velocity_x);
		animy = (int) (currY - velocity_y);
		currX = animx;
		currY = animy;
		velocity_y -= 3;
		
	}
    public static boolean isAnimation;
	
}
