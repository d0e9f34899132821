package com.fenrato.duckarrow.duck_class;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.fenrato.duckarrow.AppActivity;
import com.fenrato.duckarrow.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class StartTest {

    @Test
    public void launchDrawsTheHomePage() {
        ApplicationView.ishomepage = true;
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        ApplicationView view = activity.findViewById(R.id.applicationView);
        assertNotNull(view);

        Bitmap frame = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
        view.onDraw(new Canvas(frame));

        // The home background fills the frame, and the play button sits at its centre.
        assertEquals(LoadImage.homebg.getPixel(5, 5), frame.getPixel(5, 5));
        assertEquals(LoadImage.play.getPixel(48, 48), frame.getPixel(400, (int) (480 * 0.65) + 48));
        assertTrue(ApplicationView.ishomepage);
    }
}
