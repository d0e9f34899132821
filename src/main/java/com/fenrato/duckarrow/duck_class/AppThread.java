/*
 * Runs a game loop on its own thread that repeatedly locks the surface canvas, has
 * ApplicationView.onDraw paint one frame, and posts it, sleeping so frames start at least
 * FRAME_DELAY ms apart. Set running with setRunning(true) before start(), and clear it to end the
 * loop.
 */
package com.fenrato.duckarrow.duck_class;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.view.SurfaceHolder;

public class AppThread extends Thread
{
	/**
	 * Volatile because the loop reads it on this thread while setRunning is called from another.
	 */
	private volatile boolean run = false;

	public int FRAME_DELAY = 20; // minimum frame time in milliseconds
	public long mLastTime; // start time of the previous frame

	private SurfaceHolder surfaceHolder;
	ApplicationView gameView;

	public AppThread() {

	}

	public AppThread(SurfaceHolder surfaceHolder, ApplicationView gameView) {
		this.surfaceHolder = surfaceHolder;
		this.gameView = gameView;
		// Publishes the holder statically so cleanUp can lock the same object the loop holds while
		// drawing.
		ApplicationView.mSurfaceHolder = surfaceHolder;

	}

	public void setRunning(boolean run) {
		this.run = run;
	}

	@SuppressLint("WrongCall")
	@Override
	public void run() {
		Canvas c;
		while (run) {
			long startTime = System.currentTimeMillis();
			// mLastTime starts at 0, so the first pass never sleeps. Otherwise, if the previous
			// frame began 12 ms ago, it sleeps 20 - 12 = 8 ms.
			long timeDiff = (startTime - mLastTime);
			long sleepTime = FRAME_DELAY - timeDiff;
			if (sleepTime > 0) {
				try {
					Thread.sleep(sleepTime);
				} catch (InterruptedException e) {
				}
			}
			mLastTime = System.currentTimeMillis();
			c = null;
			try {
				c = surfaceHolder.lockCanvas(null);
				// The frame is drawn while holding the holder's lock, which cleanUp also takes, so
				// mode flags change only between frames.
				synchronized (surfaceHolder) {
					gameView.onDraw(c);
				}
				if (c != null) {
					surfaceHolder.unlockCanvasAndPost(c);
				}
			} catch (Throwable e) {
				// release the canvas even when drawing failed
				if (c != null) {
					surfaceHolder.unlockCanvasAndPost(c);
				}
			}
		}
	}
}
