package com.veltenex.ui.control;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BBBadgeViewTest {

    /** The unread badges of the hive and recent lists cap their count at the maximum. */
    @Test
    public void countAboveTheMaximumShowsTheMaximumWithAPlus() {
        BBBadgeView badge = new BBBadgeView(RuntimeEnvironment.getApplication());
        badge.setMaxNumber(99);

        badge.setNumber(99);
        assertEquals("99", badge.getText().toString());
        badge.setNumber(100);
        assertEquals("99+", badge.getText().toString());
    }
}
