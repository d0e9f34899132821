/*
 * Decodes each game drawable, rescales it once to the current screen and stores it in a static
 * Bitmap field that drawing code can read without a Context. loadBitmap first copies the block and
 * display sizes from ApplicationView, so those must be set before it runs; a zero display size
 * gives zero-pixel targets, which Bitmap.createScaledBitmap rejects. Most images are sized as
 * fractions of the display width alone, which keeps icons square. Backgrounds, panels and buttons
 * also use the display height and so stretch with the screen's shape.
 */
package com.fenrato.duckarrow.duck_class;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.fenrato.duckarrow.R;

/**
 * The bitmaps are static, so every instance shares them and each call to loadBitmap replaces them
 * all.
 */
public class LoadImage {

    /**
     * duck, enemyDuck and duckbrust are sprite sheets with equal frames laid side by side; the
     * rest are single images.
     */
    public static Bitmap duck, enemyDuck, duckhunt, duckbrust, bowImage, arrowrun, arrowImage, circular;
    public static Bitmap homebg, levelpage, loading, levelcomp;
    /**
     * Names with and without a trailing 1 come from separate drawables scaled to the same size, so
     * either can be drawn in the other's place.
     */
    public static Bitmap menubar, soundon, menubar1, homeBtn1, homeBtn;
    public static Bitmap star, star1, retry, retry1, play, play1;
    public static Bitmap option, option1, share, share1, home, home1, pause;
    public static Bitmap moreapps, moreapps1;

    /**
     * Set by loadBitmap to the ApplicationView display size plus one pixel.
     */
    public float displayW, screenHeight, displayH;
    /**
     * Static copies of ApplicationView's block sizes, refreshed on every load.
     */
    public static float blockW, blockH;

    public void loadBitmap(Context context) {

        blockH = ApplicationView.blockH;
        blockW = ApplicationView.blockW;
        // The extra pixel carries into every fraction below; a 1280-wide view gives displayW 1281.
        displayW = ApplicationView.displayW + 1;
        displayH = ApplicationView.displayH + 1;

        // Sprite sheets: frame width times the number of frames
        duckbrust = BitmapFactory.decodeResource(context.getResources(), R.drawable.duckbrust);
        // The frame width is truncated before multiplying, so the sheet is an exact multiple of
        // one frame. With displayW 1281, a frame is (int)179.34 = 179, the sheet is 1253 wide and
        // (int)137.07 = 137 tall.
        duckbrust = Bitmap.createScaledBitmap(duckbrust, (int) (displayW * .140f) * 7, (int) (displayW * .107f), true);

        duck = BitmapFactory.decodeResource(context.getResources(), R.drawable.duck);
        // With displayW 1281, a frame is 166 wide and 153 tall, and the nine-frame sheet is 1494
        // wide.
        duck = Bitmap.createScaledBitmap(duck, (int) (displayW * .130f) * 9, (int) (displayW * .120f), true);

        enemyDuck = BitmapFactory.decodeResource(context.getResources(), R.drawable.duck2);
        // Nine frames like duck, each slightly wider at .135 of the width and the same height.
        enemyDuck = Bitmap.createScaledBitmap(enemyDuck, (int) (displayW * .135f) * 9, (int) (displayW * .120f), true);

        duckhunt = BitmapFactory.decodeResource(context.getResources(), R.drawable.duckhunt);
        // Same size as one duck frame, 166 by 153 at displayW 1281.
        duckhunt = Bitmap.createScaledBitmap(duckhunt, (int) (displayW * .130f), (int) (displayW * .120f), true);

        bowImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.bow);
        // Tall and narrow: 70 by 192 at displayW 1281.
        bowImage = Bitmap.createScaledBitmap(bowImage, (int) (displayW * .05515625f), (int) (displayW * .150625f), true);

        arrowImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.arrow);
        // Only 15 pixels tall at displayW 1281; arrowrun below shares that height but is longer.
        arrowImage = Bitmap.createScaledBitmap(arrowImage, (int) (displayW * .112f), (int) (displayW * .012f), true);

        arrowrun = BitmapFactory.decodeResource(context.getResources(), R.drawable.arrowrun);
        arrowrun = Bitmap.createScaledBitmap(arrowrun, (int) (displayW * .162f), (int) (displayW * .012f), true);


        circular = BitmapFactory.decodeResource(context.getResources(), R.drawable.ract);
        // The width is computed in double and the height in float; both truncate to 256 at
        // displayW 1281.
        circular = Bitmap.createScaledBitmap(circular, (int) (displayW * .20), (int) (displayW * .20f), true);


        levelcomp = BitmapFactory.decodeResource(context.getResources(), R.drawable.levelcomplete);
        // Half the width and 60% of the height, so its aspect follows the screen's.
        levelcomp = Bitmap.createScaledBitmap(levelcomp, (int) (.5 * displayW), (int) (.6f * displayH), true);

        levelpage = BitmapFactory.decodeResource(context.getResources(), R.drawable.gamepage);
        // Stretched to the full display in both directions.
        levelpage = Bitmap.createScaledBitmap(levelpage, (int) displayW, (int) displayH, true);

        homebg = BitmapFactory.decodeResource(context.getResources(), R.drawable.homebg);
        homebg = Bitmap.createScaledBitmap(homebg, (int) (displayW), (int) displayH, true);

        menubar = BitmapFactory.decodeResource(context.getResources(), R.drawable.btn);
        // menubar and homeBtn decode the same btn and btn1 drawables again, each time at its own
        // size.
        menubar = Bitmap.createScaledBitmap(menubar, (int) (.25 * displayW), (int) (.15 * displayH), true);
        menubar1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.btn1);
        menubar1 = Bitmap.createScaledBitmap(menubar1, (int) (.25 * displayW), (int) (.15 * displayH), true);

        homeBtn = BitmapFactory.decodeResource(context.getResources(), R.drawable.btn);
        homeBtn = Bitmap.createScaledBitmap(homeBtn, (int) (.2 * displayW), (int) (.1 * displayH), true);
        homeBtn1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.btn1);
        homeBtn1 = Bitmap.createScaledBitmap(homeBtn1, (int) (.2 * displayW), (int) (.1 * displayH), true);


        home = BitmapFactory.decodeResource(context.getResources(), R.drawable.home);
        // Square icons take both sides from the width, 96 pixels at displayW 1281.
        home = Bitmap.createScaledBitmap(home, (int) (.075 * displayW), (int) (.075 * displayW), true);
        home1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.home1);
        home1 = Bitmap.createScaledBitmap(home1, (int) (.075 * displayW), (int) (.075 * displayW), true);

        play = BitmapFactory.decodeResource(context.getResources(), R.drawable.play);
        play = Bitmap.createScaledBitmap(play, (int) (.12 * displayW), (int) (.12 * displayW), true);
        play1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.play1);
        play1 = Bitmap.createScaledBitmap(play1, (int) (.12 * displayW), (int) (.12 * displayW), true);

        star = BitmapFactory.decodeResource(context.getResources(), R.drawable.star);
        // Stars are the smallest icons, 44 pixels at displayW 1281.
        star = Bitmap.createScaledBitmap(star, (int) (.035 * displayW), (int) (.035 * displayW), true);
        star1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.star1);
        star1 = Bitmap.createScaledBitmap(star1, (int) (.035 * displayW), (int) (.035 * displayW), true);


        retry = BitmapFactory.decodeResource(context.getResources(), R.drawable.retry);
        retry = Bitmap.createScaledBitmap(retry, (int) (.075 * displayW), (int) (.075 * displayW), true);
        retry1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.retry1);
        retry1 = Bitmap.createScaledBitmap(retry1, (int) (.075 * displayW), (int) (.075 * displayW), true);


        soundon = BitmapFactory.decodeResource(context.getResources(), R.drawable.soundon);
        soundon = Bitmap.createScaledBitmap(soundon, (int) (.075 * displayW), (int) (.075 * displayW), true);

        option = BitmapFactory.decodeResource(context.getResources(), R.drawable.option);
        option = Bitmap.createScaledBitmap(option, (int) (.075 * displayW), (int) (.075 * displayW), true);
        option1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.option1);
        option1 = Bitmap.createScaledBitmap(option1, (int) (.075 * displayW), (int) (.075 * displayW), true);

        share = BitmapFactory.decodeResource(context.getResources(), R.drawable.shre);
        share = Bitmap.createScaledBitmap(share, (int) (.075 * displayW), (int) (.075 * displayW), true);
        share1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.shre1);
        share1 = Bitmap.createScaledBitmap(share1, (int) (.075 * displayW), (int) (.075 * displayW), true);


        moreapps = BitmapFactory.decodeResource(context.getResources(), R.drawable.moreapps);
        moreapps = Bitmap.createScaledBitmap(moreapps, (int) (.075 * displayW), (int) (.075 * displayW), true);
        moreapps1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.moreapps1);
        moreapps1 = Bitmap.createScaledBitmap(moreapps1, (int) (.075 * displayW), (int) (.075 * displayW), true);

        pause = BitmapFactory.decodeResource(context.getResources(), R.drawable.pause);
        // 64 pixels square at displayW 1281.
        pause = Bitmap.createScaledBitmap(pause, (int) (.05 * displayW), (int) (.05 * displayW), true);


    }
}
