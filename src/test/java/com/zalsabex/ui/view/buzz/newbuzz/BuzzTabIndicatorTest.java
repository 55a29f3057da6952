package com.zalsabex.ui.view.buzz.newbuzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The buzz tab bar's indicator: one tab wide at the bottom of the header bar, and sliding with the
 * pages, a full page's scroll moving it one tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BuzzTabIndicatorTest {

    @Test
    public void indicatorIsOneTabWideAndSlidesWithThePages() {
        FrameLayout bar = new FrameLayout(RuntimeEnvironment.getApplication());
        bar.layout(0, 0, 1080, 60);
        BuzzTabIndicator indicator = new BuzzTabIndicator(2);

        View mark = indicator.attachView(bar);
        assertSame(bar, mark.getParent());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mark.getLayoutParams();
        assertEquals(540, params.width);
        assertEquals(Gravity.BOTTOM, params.gravity);

        // Page 0 scrolled 400 px towards page 1: the mark moves 400 / 2 tabs.
        indicator.onScroll(0, mark, bar, 400);
        assertEquals(200, params.leftMargin);
        // Resting on page 1: the mark stands under the second tab.
        indicator.onScroll(1, mark, bar, 0);
        assertEquals(540, params.leftMargin);
    }

    @Test
    public void scrollBeforeAttachLeavesTheViewAlone() {
        FrameLayout bar = new FrameLayout(RuntimeEnvironment.getApplication());
        bar.layout(0, 0, 1080, 60);
        View loose = new View(RuntimeEnvironment.getApplication());
        new BuzzTabIndicator(2).onScroll(1, loose, bar, 100);
        assertEquals(null, loose.getLayoutParams());
    }
}
