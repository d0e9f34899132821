/*
 * Walks the back key through the branches of AppActivity.onBackPressed on a launched game: pause,
 * continue and home during a round, the exit page's no and yes, help then the option panel, and a
 * lost round back to the home page.
 */
package com.fenrato.duckarrow.duck_class;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BackKeyTest extends LaunchedGame {

    @Test
    public void pauseFreezesTheRoundUntilContinueAndHomeLeavesIt() {
        startRound();
        draw(125);
        Duck duck = view.ducks.get(view.ducks.size() - 1);
        assertTrue(duck.isActive);

        activity.onBackPressed();
        assertTrue(ApplicationView.isBackButtonPress);
        float frozenAt = duck.x_cor;
        draw(25);
        // A delta of 0: while paused, frames leave the duck's position exactly where it was.
        assertEquals(frozenAt, duck.x_cor, 0);

        tap(400, 200); // Continue
        draw(30);
        assertFalse(ApplicationView.isBackButtonPress);
        draw(5);
        assertNotEquals(frozenAt, duck.x_cor, 0);

        activity.onBackPressed();
        draw(25);
        tap(400, 274); // Home
        draw(30);
        assertTrue(ApplicationView.ishomepage);
        assertTrue(homePageShows());
    }

    @Test
    public void backOnHomeShowsTheExitPage() {
        activity.onBackPressed();
        draw(1);
        // Bitmap pixel (10, 150) showing at frame (210, 198) puts the panel's top-left at (200,
        // 48); being centred, it is 400 px wide, and 48 is 10% of 480.
        assertEquals(LoadImage.levelcomp.getPixel(10, 150), frame.getPixel(210, 198));

        tap(400, 265); // no
        assertFalse(ApplicationView.isexitpage);
        assertTrue(homePageShows());

        activity.onBackPressed();
        // No frame is drawn before this tap; exitTouch rebuilds the button rectangles itself, and
        // y 185 lies in the yes button, which starts at 168.
        tap(400, 185); // yes
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backLeavesHelpThenTheOptionPanel() {
        openFromOptions(226); // Help
        assertTrue(Options.isHelpPage);

        activity.onBackPressed();
        assertFalse(Options.isHelpPage);
        assertTrue(ApplicationView.isOptionPage);

        activity.onBackPressed();
        assertFalse(ApplicationView.isOptionPage);
        assertTrue(homePageShows());
        startRound();
        assertTrue(ApplicationView.isPlayingMode);
    }

    @Test
    public void backOnALostRoundGoesHome() {
        // The surface comes and goes as on a device, which hands its holder to the view.
        view.surfaceCreated(view.getHolder());
        view.surfaceDestroyed(view.getHolder());
        startRound();
        loseByArrows();
        assertTrue(ApplicationView.isLevelFailed);

        // On a lost round, back calls the view's cleanUp, which leaves playing mode.
        activity.onBackPressed();
        assertFalse(ApplicationView.isPlayingMode);
        assertTrue(homePageShows());
    }
}
