package com.fenrato.duckarrow.duck_class;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;

import org.junit.Test;

public class RulesTest extends LaunchedGame {

    @Test
    public void bowForceRangeAngleSnapAndRejectedDirections() {
        Bow bow = field("bow"); // at (120, 384)
        bow.rotateAndStretch(40, 384);
        assertEquals(26, bow.getForce(), 1e-3);
        bow.rotateAndStretch(60, 384); // a short pull is raised
        assertEquals(20, bow.getForce(), 1e-3);
        bow.rotateAndStretch(50, 384); // a longer pull, still short, is not weaker
        assertEquals(20, bow.getForce(), 1e-3);
        bow.rotateAndStretch(-100, 384); // a long one is capped
        assertEquals(41, bow.getForce(), 1e-3);

        bow.rotateAndStretch(20, 434); // below and behind: kept
        assertEquals(5.8195, bow.getAngle(), 1e-3);
        bow.rotateAndStretch(100, 484); // steeply below: snapped to 300 degrees
        assertEquals(5.235988f, bow.getAngle(), 0);
        bow.rotateAndStretch(20, 380); // just above level, behind: kept
        assertEquals(0.04, bow.getAngle(), 1e-3);

        bow.rotateAndStretch(120, 300); // above: rejected
        assertEquals(0.001f, bow.getForce(), 0);
        assertEquals(0.155f, bow.getAngle(), 0);
    }

    @Test
    public void anArrowFliesWithTheBowsForceAndFalls() {
        // the view's first flight, at the start of the first round, moves a step a frame too
        tap(400, 360);
        float x0 = arrow().getPosition().x;
        draw(1);
        float x1 = arrow().getPosition().x;
        draw(1);
        assertEquals(Arrow.FLYING, arrow().getStatus());
        assertEquals(x1 - x0, arrow().getPosition().x - x1, 1e-3);
        drawUntilLoaded();

        Bow bow = field("bow");
        shoot(80, 430);
        PointF p0 = new PointF(arrow().getPosition().x, arrow().getPosition().y);
        draw(1);
        PointF p1 = new PointF(arrow().getPosition().x, arrow().getPosition().y);
        draw(1);
        PointF p2 = arrow().getPosition();
        assertEquals(20 * Math.cos(bow.getAngle()), p1.x - p0.x, 1e-3);
        assertEquals(20 * Math.sin(bow.getAngle()), p1.y - p0.y, 1e-3);
        assertEquals(p1.x - p0.x, p2.x - p1.x, 1e-3);
        assertEquals(0.5, (p2.y - p1.y) - (p1.y - p0.y), 1e-3);
    }

    @Test
    public void anArrowOffScreenReloadsWhileArrowsRemainElseTheRoundIsLost() {
        startRound();
        shoot(80, 430);
        arrow().getPosition().y = 600; // past the bottom
        view.update();
        assertEquals(Arrow.LOADED, arrow().getStatus());
        assertFalse(ApplicationView.isLevelFailed);

        ApplicationView.arrowsNum = 1;
        shoot(80, 430);
        arrow().getPosition().x = 900; // past the right edge, with none left
        view.update();
        assertEquals(Arrow.FLYING, arrow().getStatus());
        assertTrue(ApplicationView.isLevelFailed);
    }
}
