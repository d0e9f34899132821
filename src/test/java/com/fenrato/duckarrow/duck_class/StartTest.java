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
}
