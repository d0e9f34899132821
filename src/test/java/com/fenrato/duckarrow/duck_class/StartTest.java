/*
 * Checks that launching draws the home page with its play button, and that the draw loop started
 * by surfaceCreated keeps its frame delay.
 */
package com.fenrato.duckarrow.duck_class;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest extends LaunchedGame {

    @Test
    public void launchDrawsTheHomePage() {
        assertTrue(homePageShows());
        // the play button, at the centre below the middle
        assertEquals(LoadImage.play.getPixel(48, 48), frame.getPixel(400, 360));
    }

    @Test
    public void theDrawLoopKeepsTheFrameDelay() throws InterruptedException {
        startRound();
        int before = field("count");
        long start = System.currentTimeMillis();
        view.surfaceCreated(view.getHolder());
        Thread.sleep(400);
        view.surfaceDestroyed(view.getHolder());
        long ms = System.currentTimeMillis() - start;
        int frames = (int) field("count") - before;
        // At most one frame per 20 ms, plus two for the start and stop edges: 400 ms allows 22.
        assertTrue(frames + " frames in " + ms + " ms", frames > 0 && frames <= ms / 20 + 2);
    }
}
