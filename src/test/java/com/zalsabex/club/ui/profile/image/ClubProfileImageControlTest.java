package com.zalsabex.club.ui.profile.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.veltenex.ui.base.BBBaseImageBrowserView;
import com.veltenex.ui.control.profile.image.BBDraggableGridViewWithAdd;
import com.zalsabex.club.ClubLine;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The club image strip showing icons handed to it as a list: a tapped icon opens the browser on
 * those icons, at the one tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class ClubProfileImageControlTest {

    private ClubLine line;

    @Before
    public void signIn() throws Exception {
        line = ClubLine.open();
    }

    @After
    public void signOut() throws Exception {
        line.close();
    }

    private static void tap(View grid, View item) {
        float x = item.getLeft() + item.getWidth() / 2f;
        float y = item.getTop() + item.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ClubLine.idle();
    }

    @Test
    public void aTappedIconOfTheListOpensTheBrowserOnTheList() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BTClubProfileImageControl control = new BTClubProfileImageControl(host);
        host.setContentView(control);
        control.setIconListToLoad(Arrays.asList(501L, 502L));
        control.loadImages(BTClubProfileImageControl.LOAD_FROM_LIST);
        ClubLine.idle();

        BBDraggableGridViewWithAdd grid = ClubLine.find(control, BBDraggableGridViewWithAdd.class);
        tap(grid, grid.getChildAt(1));

        Intent browse = shadowOf(host).getNextStartedActivity();
        assertNotNull("a tap on an icon opens the browser", browse);
        Activity browser = line.show(Class.forName(browse.getComponent().getClassName()).asSubclass(Activity.class), browse);
        BBBaseImageBrowserView<?> pages = ClubLine.find(browser.getWindow().getDecorView(), BBBaseImageBrowserView.class);
        assertEquals(2, pages.getTotalItemCount());
        assertEquals(1, pages.getSelectedItemIndex());
    }
}
