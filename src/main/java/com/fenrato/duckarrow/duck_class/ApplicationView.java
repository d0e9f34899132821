/*
 * Hosts the duck-shooting game on a SurfaceView. Once the surface exists, an AppThread calls
 * onDraw each frame, which picks the home page or play from static flags and draws the exit,
 * option and setting overlays on top. In play, render draws the scene and calls update, which
 * moves the arrow, tests it against ducks, scores, reloads and decides failure. Touches go first
 * to the active page, then aim and release the arrow through the bow. Many static fields are
 * shared with the page classes, so state carries across instances.
 */
package com.fenrato.duckarrow.duck_class;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.fenrato.duckarrow.AppActivity;
import com.fenrato.duckarrow.R;

import java.util.ArrayList;
import java.util.Random;

public class ApplicationView extends SurfaceView implements
		SurfaceHolder.Callback {
	/** Looping Thread Object */
	AppThread thread = new AppThread();

	/** Static Variables */
	public static boolean backmove;
	public static boolean isUpdate = true;
	public static SurfaceHolder mSurfaceHolder;

	/** World Object.... */
	public static float displayW, displayH;
	/**
	 * Square block size, one eleventh of display height (1080 px gives about 98).
	 */
	public static float blockW, blockH;
	private Arrow arrow;
	private Background background;
	private Bow bow;

	/** Animation variable */
	public static ArrayList<DuckBreakkAnimation> slicelist = new ArrayList<DuckBreakkAnimation>();

	/** Score and Level Option Variable */
	public static int levelno = 15;
	public static boolean islevelCleared;
	public static boolean isLevelFailed;
	public static boolean isPlayingMode;

	/**
	 * Arrows left. Releasing a shot takes one, and a hit by a flying arrow gives it back, so a hit
	 * costs nothing. At zero the level fails once the arrow leaves the screen.
	 */
	public static int arrowsNum = 3;
	public static int score;

	/** Static Context Variable */
	public static Context ctx;

	/**
	 * Duck launch angle and speed ranges. resetGameLevel narrows the angles to 130 plus up to 19.
	 */
	int angleRandom = 50;
	int angleStart = 110;
	int speed = 80;

	/** Random generator */
	public static Random random = new Random();
	/**
	 * Set elsewhere and consumed once by onDraw, which then calls the private resetGameLevel
	 * before the next frame of play.
	 */
	public static boolean resetGameLevel = false;
	ArrayList<Duck> ducks = new ArrayList<Duck>();
	int duckCounter;
	public static int upX = 0, upY = 0;
	private boolean isDuckHit = false;
	float brustX, brustY;

	/**
	 * render applies this scale and offset to the canvas, and onTouchEvent undoes them to map
	 * touches back into game coordinates, so the two must stay in step.
	 */
	private float canvasScale = 1.0f;
	private float canvasX = 0f;

	private float canvasY = 0f;

	Canvas playCanvas;
	/**
	 * count counts render calls and paces sound, duck activation and burst frames. counter times
	 * the arrow's return after a hit.
	 */
	int count = 0, counter = 0;
	public static boolean isBackButtonPress = false;
	public static boolean isTouchEnable = true;
	DrawString levelText = new DrawString();
	QuitePage exitPage = new QuitePage();

	/** boolean is Checking Through.... */
	public static boolean isThrough;
	/**
	 * Current frame of the 7-frame burst sprite, from 0 to 6.
	 */
	int framecount = 0;
	MainPage homePage = new MainPage();

	/** Home Page flag */
	public static boolean ishomepage;

	/** Setting Page Object */
	SettingPage settingPage = new SettingPage();

	/** Options Page Object */
	Options optionPage;
	public static boolean isSettingPage, isOptionPage;

	/** Sound Play On or Off */
	public static boolean isSoundOn = true;

	/** Level Failed And Pause Page Object and Boolean Variable */
	public static boolean isMenuBtnPressed, isRetryBtnPressed,
			isLevelPausedAd;
	private boolean isBrustShow = false;
	LevelFailed levelFailedPage;
	BackButtonPress backButtonPage;
	/**
	 * While true, update returns at once and nothing moves.
	 */
	private boolean isGameOver = false;

	/** Boolean for PathDots */
	private boolean isPathDotBig = false;

	/** Load Image Object */
	LoadImage imageLoader = new LoadImage();

	/** Default Paint Object */
	Paint defaultPaint = new Paint();

	/** Exit Page Options */
	public static boolean isexitpage;

	/** Sound Program Variable */
	private SoundPool soundPool;
	private int targetHitSoundID;
	private int arrowSoundID;

	private int backgroundSoundId;
	Paint paint;

	/**
	 * Constructor
	 */

	public ApplicationView(Context context, AttributeSet set) {
		// Display size is read before init and createDuck, which place the bow, the arrow and the
		// ducks by fractions of it.
		super(context, set);

		ApplicationView.ctx = context;

		/** Home Page Calling Here */
		homePage.setActivity((AppActivity) ctx);

		getHolder().addCallback(this);
		setFocusable(true);
		Resources res = context.getResources();
		DisplayMetrics dm = res.getDisplayMetrics();
		displayW = dm.widthPixels;
		displayH = dm.heightPixels;

		ApplicationView.ishomepage = true;
		blockW = displayH / 11;
		blockH = blockW;

		paint = new Paint();
		paint.setColor(Color.parseColor("#CD5C5C"));

		/** Loading Image Object */
		imageLoader.loadBitmap(context);

		/** Creating game objects and sounds */
		init(ApplicationView.ctx);

		/** Level Failed and Pause and Info Button Pressed Option .................. */
		levelFailedPage = new LevelFailed();

		/** Back Button Press............................. */
		backButtonPage = new BackButtonPress(context);

		/** Option Page Object................ */
		optionPage = new Options();

		/** Creating ducks initially................. */
		createDuck();

	}

	/** Creating All Objects and variables ...... */
	private void init(Context context) {
		ctx = context;

		getHolder().addCallback(this);
		background = new Background(new PointF(0, 0), LoadImage.levelpage);
		bow = new Bow(new PointF(displayW * 0.15f,
				displayH * 0.8f), LoadImage.bowImage);
		arrow = new Arrow(new PointF(displayW * 0.15f,
				displayH * 0.8f), LoadImage.arrowImage);

		// The bow must be attached before positionAccordingBow, which reads its angle and thread
		// centre.
		arrow.bow = bow;
		arrow.positionAccordingBow();
		bow.resetForNewShoot();
		// Starting as FLYING with the constructor's default speed lets update carry the arrow off
		// screen, where it is reloaded onto the bow.
		arrow.setStatus(Arrow.FLYING);
		isPathDotBig = false;
		// At most 3 sounds play at once.
		soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
		targetHitSoundID = soundPool.load(context, R.raw.cropdie, 1);
		arrowSoundID = soundPool.load(context, R.raw.arrowsound, 1);
		backgroundSoundId = soundPool.load(context, R.raw.cropfly, 1);


	}

	/**
	 * Render method to draw contents on the canvas....
	 */
	protected void render(Canvas canvas) {

		// Counted before the null check, so frame timing advances even without a canvas.
		count++;
		if (canvas == null) {
			return;
		}
		canvas.scale(canvasScale, canvasScale);
		canvas.translate(canvasX, canvasY);
		canvas.clipRect(new Rect(0, 0, (int) displayW, (int) displayH));

		background.draw(canvas);

		playCanvas = canvas;

		for (int i = 0; i < ducks.size(); i++) {
			ducks.get(i).draw(canvas);
		}

		bow.draw(canvas);
		arrow.draw(canvas);

		// While the back-button page is up, the scene is still drawn but nothing updates, spawns
		// or animates, so the game stays frozen.
		if (isBackButtonPress) {
			return;
		}
		else {
			update();
			/** Background sound */

			if (isSoundOn) {

				// Fires on frames 1, 151, 301 and so on, which is about every 3 s at the loop's 20
				// ms minimum frame time. Loop 1 plays the clip twice, at 1.5x rate.
				if (count % 150 == 1) {
					soundPool.play(backgroundSoundId, 1, 1, 0, 1, 1.5f);
				}

			}
		}

		if (isBrustShow) {
			// The burst sheet holds 7 equal frames side by side. For a 700 px sheet, frame 2 takes
			// x 200 to 300 and draws it centred on the hit point.
			canvas.drawBitmap(LoadImage.duckbrust, new Rect(framecount
					* (LoadImage.duckbrust.getWidth() / 7), 0,
					(LoadImage.duckbrust.getWidth() / 7) * (framecount + 1),
					LoadImage.duckbrust.getHeight()), new Rect(
					(int) (brustX - ((LoadImage.duckbrust.getWidth() / 7) / 2)),
					(int) (brustY - (LoadImage.duckbrust.getHeight() / 2)),
					((int) brustX + (LoadImage.duckbrust.getWidth() / 7) / 2),
					(int) brustY + (LoadImage.duckbrust.getHeight() / 2)), null);

			// Advances one sprite frame every third render, so the burst lasts about 21 frames and
			// then resets.
			if (count % 3 == 0) {
				if (framecount < 7 - 1) {
					framecount++;
				} else {
					isBrustShow = false;
					framecount = 0;
				}
			}
		}

		// On frames 1, 121, 241 and so on, the newest duck is activated.
		if (count % 120 == 1
				&& ducks.size() > 0) {
			ducks.get(ducks.size() - 1).isActive = true;
			isThrough = true;
		}

		if (ducks.size() > 0) {
			// Spawns again once the newest duck's x_cor drops below 85% of the width. createDuck
			// adds nothing on some calls, so this can take several frames.
			if (ducks.get(ducks.size() - 1).x_cor < displayW * 0.85
					&& !isLevelFailed) {

				createDuck();

			}
		}

		if (ducks.size() == 0 && !isLevelFailed) {

			createDuck();

		}

		/**
		 * Slice Animation List is ....
		 */
		for (int i = 0; i < slicelist.size(); i++) {
			slicelist.get(i).paintPieces(canvas);
		}

	}

	/**
	 * Update method to update all game variables...
	 */

	public void update() {

		if (isGameOver) {
			return;
		}

		// During hit handling the arrow is frozen where it struck.
		if (!isDuckHit) {
			arrow.update();
		}

		PointF arrowPosition = arrow.getPosition();
		float preAngle = arrow.getPreAngle();

		if (!isDuckHit) {

			for (int i = 0; i < ducks.size(); i++) {

				// Tests the arrow tip, truncated to int. A duck whose hitRect is null cannot be
				// hit.
				if (ducks.get(i).hitRect != null
						&& ducks.get(i).hitRect.contains(
								(int) arrowPosition.x, (int) arrowPosition.y)) {

					// preAngle holds the heading before the last flight step, so the stuck arrow
					// is drawn as it was moving when it entered the duck.
					arrow.setAngle(preAngle);
					isDuckHit = true;

					// Only a flying arrow scores and sets the burst point.
					if (arrow.getStatus() == Arrow.FLYING) {

						score++;

						brustX = arrow.getPosition().x;
						brustY = arrow.getPosition().y;
						isBrustShow = true;
					}

					// Kind 6 ducks come only from createDuck's every-eighth branch, and hitting
					// one fails the level instead of playing the break pieces.
					if (ducks.get(i).index != 6) {

						slicelist.add(new DuckBreakkAnimation((int) (brustX),
								(int) (brustY), 1, LoadImage.duckhunt));

						// Cuts a 0.14W by 0.107W piece from the left edge of the burst sheet,
						// since the x offset is multiplied by 0.
						slicelist.add(new DuckBreakkAnimation((int) (brustX),
								(int) (brustY), 1, Bitmap.createBitmap(
										LoadImage.duckbrust,
										(int) (0.14f * displayW * 0),
										0,
										(int) (0.14f * displayW),
										(int) (0.107f * ApplicationView.displayW))));
					} else {
						isLevelFailed = true;
					}

					if (arrow.getStatus() == Arrow.FLYING) {
						arrowsNum++;
					}

					ducks.remove(ducks.get(i));

					if (isSoundOn)
						soundPool.play(targetHitSoundID, 1, 1, 0, 0, 1.5f);
					// Only one duck can be hit per frame, and leaving the loop right after the
					// removal keeps the index from running past the list.
					break;
				}
			}
		}

		if (isDuckHit) {
			// counter is never reset, so the arrow is pushed off screen within 1 to 5 frames of a
			// hit. With counter at 7, it moves on the third frame, when counter reaches 10.
			counter++;
			if (counter % 5 == 0) {
				arrowPosition.x = displayW + 10;
			}
		}

		// Only the right, bottom and top edges count as leaving the screen.
		if (arrowPosition.x > displayW || arrowPosition.y > displayH
				|| arrowPosition.y < 0) {

			if (arrowsNum > 0) {
				arrow.setStatus(Arrow.LOADED);
				arrow.positionAccordingBow();
			}

			// A hit ends once the arrow is back on the bow. Otherwise, running out of arrows fails
			// the level.
			if (isDuckHit && arrow.getStatus() == Arrow.LOADED) {
				isDuckHit = false;
			}

			else if (arrowsNum == 0) {
				isLevelFailed = true;
			}
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// A Thread can be started only once, so each new surface gets a fresh AppThread in place
		// of the earlier one.
		thread = new AppThread(getHolder(), this);
		thread.setRunning(true);
		thread.start();

	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Home page and play are exclusive, while the exit, option and setting pages draw over
		// either. Exceptions from any page end only the current frame.
		super.onDraw(canvas);
		try {

			/** Home Page Call here ... */
			if (ApplicationView.ishomepage) {
				homePage.homepagedraw(canvas);
			}

			/** Start Game , */
			else if (ApplicationView.isPlayingMode

			) {
				// Consumed before drawing, so the first frame after a reset already shows the
				// fresh state.
				if (ApplicationView.resetGameLevel) {
					ApplicationView.resetGameLevel = false;
					resetGameLevel();
				}

				gamePlay(canvas);
			}

			/** Exit Page */
			if (isexitpage) {
				exitPage.drawexitbutton(canvas);

			}

			if (isOptionPage) {
				optionPage.drawOptionPage(canvas);
			}

			if (isSettingPage) {
				settingPage.settingpageDraw(canvas);

			}

		} catch (Exception e) {
		}
	}

	public void gamePlay(Canvas canvas) {
		render(canvas);
		levelText.drawlevelandmovetext(canvas);
		// Runs on every frame while the level stays failed.
		if (isLevelFailed) {

			backmove = true;
			isUpdate = false;
			levelFailedPage.onlevelFailed(canvas);

			/** Show Admob interstitial */
			((AppActivity) ctx).showAdmobInterstitial();
		}

		if (isBackButtonPress) {
			isTouchEnable = false;
			// Drawn on the canvas render stored, after the scene.
			backButtonPage.drawbutton(playCanvas);

		}

	}

	/**
	 * duckCounter picks the spawn: remainder 0 adds a duck high in the middle-right area,
	 * remainder 1 adds one at the right edge, and remainder 2 adds none. Every eighth call also
	 * adds a kind 6 duck near the top. For example, call 24 adds both a middle duck and a kind 6
	 * duck.
	 */
	private void createDuck() {
		try {
			duckCounter++;
			if (duckCounter % 3 == 0) {
				ducks.add(new Duck(displayW * 0.5f
						+ random.nextInt((int) (0.4f * displayW)), 0, random
						.nextInt(5),
						random.nextInt(angleRandom) + angleStart - 10,
						speed + random.nextInt(60), false, displayH
								* 0.7f
								+ (random
										.nextInt((int) (displayH * 0.3f)))));
			} else if (duckCounter % 3 == 1) {
				ducks.add(new Duck(displayW, displayH
						* 0.15f
						+ (random.nextInt((int) (displayH * 0.5f))), random
						.nextInt(5),
						random.nextInt(angleRandom) + angleStart - 20,
						speed + random.nextInt(60), false, displayH
								* 0.6f
								+ (random
										.nextInt((int) (displayH * 0.4f)))));
			}

			if (duckCounter % 8 == 0) {
				ducks.add(new Duck(displayW, displayH
						* 0.02f
						+ (random.nextInt((int) (displayH * 0.25f))), 6,
						random.nextInt(angleRandom) + angleStart, speed
								+ random.nextInt(60), false, displayH
								* 0.4f
								+ (random
										.nextInt((int) (displayH * 0.6f)))));
			}

			// Drops ducks whose position lies outside the display.
			for (int i = 0; i < ducks.size(); i++) {
				if (ducks.get(i).y_cor < 0 || ducks.get(i).y_cor > displayH
						|| ducks.get(i).x_cor <= 0
						|| ducks.get(i).x_cor > displayW) {
					ducks.remove(ducks.get(i));
				}
			}
		} catch (Exception e) {
			System.out.println("Exception");

		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent motionEvent) {

		// Only the highest-priority open page gets the touch, in the order exit, settings,
		// options, home, back button.
		if (isexitpage) {
			exitPage.exitTouch(motionEvent);
		} else if (isSettingPage) {
			settingPage.settingtouch(motionEvent);
		} else if (isOptionPage) {
			optionPage.optionTouch(motionEvent);
		} else if (ishomepage) {
			homePage.homeTouch(motionEvent);
		} else if (isBackButtonPress) {
			backButtonPage.backtouch(motionEvent);
		}

		if (isTouchEnable) {

			switch (motionEvent.getAction()) {
			case MotionEvent.ACTION_DOWN:

				downX = (int) motionEvent.getX();
				downY = (int) motionEvent.getY();

				if (!backmove) {

					downX = (int) motionEvent.getX();
					downY = (int) motionEvent.getY();

				}

				if (isLevelFailed) {
					levelFailedPage.onTouchDown(downX, downY);
				}

				break;

			case MotionEvent.ACTION_UP:
				upX = (int) motionEvent.getX();
				upY = (int) motionEvent.getY();

				if (isLevelFailed) {

					levelFailedPage.onTouchUp(upX, upY);

				}

				break;
			}
		}

		if (!isBackButtonPress && ApplicationView.isPlayingMode) {
			// Undoes render's scale and offset.
			float touchX = (motionEvent.getX() - canvasX) / canvasScale;
			float touchY = (motionEvent.getY() - canvasY) / canvasScale;

			int action = motionEvent.getAction();
			if (arrow.getStatus() == Arrow.LOADED)
			{

				// Touches count only inside the region right of x = 0, left of the bow image's
				// right edge, and below half the bow's y. On 1920x1080 the bow sits at y 864, so
				// touches at y 432 or less are ignored. Inside that region, down and move stretch
				// the bow, while up or outside releases the arrow.
				if (action == MotionEvent.ACTION_UP
						|| action == MotionEvent.ACTION_OUTSIDE
						|| touchX <= 0
						|| touchX >= (bow.getPosition().x + LoadImage.bowImage
								.getWidth())
						|| touchY <= (bow.getPosition().y / 2)) {
					if (action == MotionEvent.ACTION_DOWN
							|| action == MotionEvent.ACTION_MOVE
							|| touchX <= 0
							|| touchX >= (bow.getPosition().x + LoadImage.bowImage
									.getWidth())
							|| touchY <= (bow.getPosition().y / 2)) {

					} else {

						arrow.setStatus(Arrow.FLYING);
						// The status becomes FLYING first, then the speed is taken from the angle
						// the bow just set.
						arrow.calculateAndSetSpeed(bow.getForce());
						bow.resetForNewShoot();
						arrowsNum--;
						isPathDotBig = false;

						if (isSoundOn)
							soundPool.play(arrowSoundID, 1, 1, 0, 0, 1.5f);

					}
				} else {
					bow.rotateAndStretch(touchX, touchY);
					arrow.positionAccordingBow();

				}
			}
		}
		// Consuming every event keeps the rest of each gesture coming to this view.
		return true;
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		boolean retry = true;
		// Stops the loop, then waits until the thread ends, retrying if interrupted, so nothing
		// draws on the surface after this returns.
		thread.setRunning(false);
		while (retry) {
			try {
				thread.join();
				retry = false;
			} catch (InterruptedException e) {

			}
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// The surface is gone and its draw thread joined by now, so nothing plays these sounds.
		super.onDetachedFromWindow();
		soundPool.release();
	}

	/**
	 * levelno starts at 15, so the first reset sets it to 1. Any other value is kept.
	 */
	public void gameLevel() {
		if (levelno == 15) {

			levelno = 1;
		}
	}

	private void resetGameLevel() {
		gameLevel();
		arrowsNum = 3;
		// Empties the list.
		ducks.removeAll(ducks);
		angleStart = 130;
		angleRandom = 20;

		ApplicationView.isBackButtonPress = false;
		// The best score must be saved before score is cleared below.
		if (AppActivity.highestScore < score) {
			AppActivity.highestScore = score;
		}
		score = 0;
		isLevelFailed = false;
		islevelCleared = false;
		ApplicationView.isUpdate = true;
		ApplicationView.isTouchEnable = true;
		ApplicationView.backmove = false;
	}

	public static int downX, downY;

	/**
	 * Leaves play mode and returns to the home page
	 */

	public void cleanUp() {
		// Needs a surface first, because synchronizing on a null mSurfaceHolder throws
		// NullPointerException. It shares the lock with the frame loop, so the mode switches
		// between frames.
		synchronized (mSurfaceHolder) {
			ApplicationView.isPlayingMode = false;
			ApplicationView.ishomepage = true;

		}
	}

}
