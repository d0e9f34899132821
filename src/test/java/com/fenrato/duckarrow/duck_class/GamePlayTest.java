/*
 * Plays the game through its touch and frame entry points: starting a round, pulling and releasing
 * the bow, hitting an ordinary and the enemy duck, retrying and going home after a loss, the
 * option, help, setting, sound, store and share buttons, and a loss drawn off the UI thread.
 * Results are read from the view's fields, the static flags, played sounds, started intents and
 * pixels of the drawn frame.
 */
package com.fenrato.duckarrow.duck_class;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;

import com.fenrato.duckarrow.AppActivity;
import com.fenrato.duckarrow.R;

import org.junit.Test;

public class GamePlayTest extends LaunchedGame {

    private int starAt(int slot) {
        // Star slot n is sampled at x 24 + 38n, y 19, so slot 2 is at (100, 19).
        return frame.getPixel(24 + slot * 38, 19);
    }

    @Test
    public void playStartsARoundWithFlyingDucks() {
        // Stale values as if from an earlier round, so the asserts show that play resets them.
        ApplicationView.arrowsNum = 0;
        ApplicationView.score = 4;
        startRound();
        assertTrue(ApplicationView.isPlayingMode);
        assertFalse(ApplicationView.ishomepage);
        assertEquals(3, ApplicationView.arrowsNum);
        assertEquals(0, ApplicationView.score);
        // A fresh round shows a full star in slot 2; after one shot it shows star1.
        assertEquals(LoadImage.star.getPixel(14, 14), starAt(2));

        draw(125);
        Duck duck = view.ducks.get(view.ducks.size() - 1);
        float x = duck.x_cor;
        draw(1);
        assertNotEquals(x, duck.x_cor, 0);
    }

    @Test
    public void dragAndLiftShootsOneArrow() {
        startRound();
        Bow bow = field("bow");
        touch(MotionEvent.ACTION_DOWN, 80, 430);
        touch(MotionEvent.ACTION_MOVE, 80, 430);
        // From the bow at (120, 384) the pull to (80, 430) points back along (40, -46); atan2
        // gives -0.855 rad, wrapped into 0..2π as 5.428.
        assertEquals(5.428, bow.getAngle(), 1e-3);
        // This pull, about 61 px long, gets force 20.
        assertEquals(20, bow.getForce(), 1e-3);

        touch(MotionEvent.ACTION_UP, 80, 430);
        assertEquals(Arrow.FLYING, arrow().getStatus());
        assertEquals(2, ApplicationView.arrowsNum);
        assertTrue(sounds().wasResourcePlayed(R.raw.arrowsound));
        draw(1);
        assertEquals(LoadImage.star1.getPixel(14, 14), starAt(2));
    }

    @Test
    public void anArrowThatReachesADuckScoresAndBursts() {
        startRound();
        Duck duck = hitDuck(0);
        assertEquals(1, ApplicationView.score);
        // Shooting drops the count to 2, so the hit gives the arrow back.
        assertEquals(3, ApplicationView.arrowsNum);
        assertFalse(view.ducks.contains(duck));
        assertFalse(ApplicationView.isLevelFailed);
        assertTrue(sounds().wasResourcePlayed(R.raw.cropdie));
        // the burst, centred where the arrow struck
        assertEquals(LoadImage.duckbrust.getPixel(36, 22), frame.getPixel((int) view.brustX - 20, (int) view.brustY - 20));
    }

    @Test
    public void hittingTheEnemyDuckLosesTheRound() {
        startRound();
        hitDuck(6);
        assertTrue(ApplicationView.isLevelFailed);
        int panel = LoadImage.levelcomp.getPixel(10, 150);
        // On the hit's own frame the panel is not yet at this pixel; 25 frames later it is.
        assertNotEquals(panel, frame.getPixel(210, 198));
        draw(25);
        assertEquals(panel, frame.getPixel(210, 198));
    }

    @Test
    public void retryKeepsTheBestScoreAndHomeGoesHome() {
        startRound();
        hitDuck(0);
        // Lets the arrow reload before loseByArrows shoots.
        drawUntilLoaded();
        loseByArrows();
        draw(25);
        tap(470, 327); // Retry
        draw(30);
        assertFalse(ApplicationView.isLevelFailed);
        assertTrue(ApplicationView.isPlayingMode);
        assertEquals(3, ApplicationView.arrowsNum);
        assertEquals(0, ApplicationView.score);
        // The score of 1 from the first round survives as the best after retry resets the score to
        // 0.
        assertEquals(1, AppActivity.highestScore);

        loseByArrows();
        draw(25);
        tap(330, 327); // Home
        draw(30);
        assertTrue(homePageShows());
        assertFalse(ApplicationView.isPlayingMode);
    }

    @Test
    public void optionShowsHelpAndSetting() {
        openFromOptions(160); // About, which has no page: the panel slides out and in again
        draw(30);
        tap(400, 226); // Help
        draw(30);
        assertTrue(Options.isHelpPage);

        activity.onBackPressed();
        draw(25);
        tap(400, 289); // Setting
        draw(30);
        assertTrue(ApplicationView.isSettingPage);
    }

    @Test
    public void soundIconTogglesSoundAndHomeIconGoesHome() {
        openFromOptions(289); // Setting
        // Three taps leave sound off, so the round below must play neither of the sounds checked
        // at its end.
        tap(504, 275);
        assertFalse(ApplicationView.isSoundOn);
        tap(504, 275);
        assertTrue(ApplicationView.isSoundOn);
        tap(504, 275);

        tap(320, 275); // home icon
        assertTrue(homePageShows());
        startRound();
        shoot(80, 430);
        draw(5);
        assertFalse(sounds().wasResourcePlayed(R.raw.cropfly));
        assertFalse(sounds().wasResourcePlayed(R.raw.arrowsound));
    }

    @Test
    public void moreAppsOpensTheStoreAndShareOffersTheLink() {
        // The home page's left column: more apps at y 174 and share at 354, with option at 264
        // between them.
        tap(46, 174);
        Intent browse = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals(Data.defaultUrl, browse.getDataString());

        tap(46, 354);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The share text carries RateUrl, not the store link opened above.
        assertEquals(Data.RateUrl, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aTapOutsideTheHomeButtonsChangesNothing() {
        tap(700, 100);
        assertTrue(ApplicationView.ishomepage);
        assertFalse(ApplicationView.isPlayingMode);
        assertFalse(ApplicationView.isOptionPage);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aLostRoundDrawnOnTheDrawThreadAsksForAnAdOnTheUiThread() throws InterruptedException {
        startRound();
        hitDuck(6);
        // Drawing the lost round off the main thread, as AppThread does, leaves a posted ad
        // request on the main looper; idle then runs it.
        Thread drawThread = new Thread(() -> draw(1));
        drawThread.start();
        drawThread.join();
        assertFalse(shadowOf(Looper.getMainLooper()).isIdle());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
