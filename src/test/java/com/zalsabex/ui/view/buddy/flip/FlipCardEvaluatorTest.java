package com.zalsabex.ui.view.buddy.flip;

import static org.junit.Assert.assertEquals;

import android.graphics.Point;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The flip card's two animations: the reset slides the card back to an absolute resting point,
 * the fly-out moves it by an offset from where the drag left it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FlipCardEvaluatorTest {

    @Test
    public void resetLandsOnTheRestingPointAndPassesThroughTheMiddle() {
        PointLerpEvaluator reset = new PointLerpEvaluator();
        Point dragged = new Point(300, 120);
        Point resting = new Point(60, 40);
        assertEquals(new Point(180, 80), reset.evaluate(0.5f, dragged, resting));
        assertEquals(resting, reset.evaluate(1f, dragged, resting));
        assertEquals(dragged, reset.evaluate(0f, dragged, resting));
    }

    @Test
    public void flyOutGivesTheOffsetNotThePosition() {
        PointDeltaEvaluator flyOut = new PointDeltaEvaluator();
        Point start = new Point(300, 120);
        Point end = new Point(1400, 120);
        assertEquals(new Point(0, 0), flyOut.evaluate(0f, start, end));
        assertEquals(new Point(550, 0), flyOut.evaluate(0.5f, start, end));
        assertEquals(new Point(1100, 0), flyOut.evaluate(1f, start, end));
    }
}
