package com.fenrato.duckarrow.duck_class;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.media.SoundPool;
import android.view.MotionEvent;

import com.fenrato.duckarrow.AppActivity;
import com.fenrato.duckarrow.R;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSoundPool;

import java.lang.reflect.Field;
import java.util.Random;

/**
 * Launches AppActivity as Android does, on an 800 x 480 landscape screen, and drives its view as
 * AppThread and Android do: frames through onDraw, touches through onTouchEvent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public abstract class LaunchedGame {
    AppActivity activity;
    ApplicationView view;
    Bitmap frame = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(frame);

    @Before
    public void launch() {
        // The game's flags are static and outlive a test, so each test starts on the home page.
        ApplicationView.ishomepage = true;
        ApplicationView.isPlayingMode = false;
        ApplicationView.isexitpage = false;
        ApplicationView.isOptionPage = false;
        ApplicationView.isSettingPage = false;
        ApplicationView.isBackButtonPress = false;
        ApplicationView.isLevelFailed = false;
        ApplicationView.isTouchEnable = true;
        ApplicationView.backmove = false;
        ApplicationView.isSoundOn = true;
        ApplicationView.random = new Random(7);
        MainPage.isHomeTouch = true;
        Options.isHelpPage = false;
        Options.isOptionTouch = true;
        AppActivity.highestScore = 0;
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        view = activity.findViewById(R.id.applicationView);
    }

    void draw(int frames) {
        for (int i = 0; i < frames; i++) {
            view.onDraw(canvas);
        }
    }

    void touch(int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.onTouchEvent(event);
        event.recycle();
    }

    void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    /** Play on the home page, then frames until the view's first flight is over and the arrow loaded. */
    void startRound() {
        tap(400, 360);
        draw(1);
        drawUntilLoaded();
    }

    /** Option on the home page, then a button on the option panel once it has slid in. */
    void openFromOptions(int buttonY) {
        tap(46, 264);
        draw(25);
        tap(400, buttonY);
        draw(30);
    }

    /** Drags from the bow to (x, y) and lifts there. */
    void shoot(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_MOVE, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    Arrow arrow() {
        return field("arrow");
    }

    /** Draws frames until the arrow is loaded again or the round is lost. */
    void drawUntilLoaded() {
        for (int i = 0; i < 100 && arrow().getStatus() != Arrow.LOADED && !ApplicationView.isLevelFailed; i++) {
            draw(1);
        }
    }

    /**
     * Shoots straight ahead with a still duck placed where the arrow's next step lands; the enemy
     * duck (index 6) is placed in screen coordinates, the others from the bottom.
     */
    Duck hitDuck(int index) {
        shoot(60, 384);
        PointF tip = arrow().getPosition();
        float x = tip.x + 20 - 50;
        Duck duck = new Duck(x, index == 6 ? tip.y - 44 : 480 - tip.y + 44, index, 90, 0, false, 480);
        view.ducks.clear();
        view.ducks.add(duck);
        draw(1);
        return duck;
    }

    /** Shoots the three arrows steeply up, out of the top of the screen. */
    void loseByArrows() {
        for (int i = 0; i < 3; i++) {
            shoot(80, 474);
            draw(1);
            drawUntilLoaded();
        }
    }

    ShadowSoundPool sounds() {
        SoundPool pool = field("soundPool");
        return shadowOf(pool);
    }

    @SuppressWarnings("unchecked")
    <T> T field(String name) {
        try {
            Field f = ApplicationView.class.getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(view);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    boolean homePageShows() {
        draw(1);
        return frame.getPixel(5, 5) == LoadImage.homebg.getPixel(5, 5);
    }
}
