package com.zalsabex.ui.view;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import org.robolectric.Shadows;

/**
 * A screen as a phone shows it (GUIDE, "Looking at a screen"): the test class runs with
 * {@code @GraphicsMode(NATIVE)} and {@code @Config(qualifiers = "w360dp-h640dp-mdpi")}; the window's root
 * is laid out and drawn, and a view a user needs must lie inside it with a size.
 */
public final class Screen {

    private Screen() {
    }

    /** The activity's window root, laid out and drawn at the screen's size. */
    public static View draw(Activity activity) {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        draw(root);
        return root;
    }

    /** Draws a laid-out root (a dialog's or popup's own root likewise) as the phone would. */
    public static Bitmap draw(View root) {
        Bitmap picture = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        return picture;
    }

    /** Fails unless the view is shown (it and its parents visible) with a size, wholly inside the root. */
    public static void assertShown(String what, View root, View view) {
        assertTrue(what + " is there", view != null);
        assertTrue(what + " is visible", view.isShown());
        Rect inRoot = new Rect();
        boolean seen = view.getGlobalVisibleRect(inRoot);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        String where = what + " at " + at[0] + "," + at[1] + " size " + view.getWidth() + "x" + view.getHeight()
                + " in " + root.getWidth() + "x" + root.getHeight();
        assertTrue(where + " has a size", seen && view.getWidth() > 0 && view.getHeight() > 0);
        assertTrue(where + " lies inside the window", at[0] >= 0 && at[1] >= 0
                && at[0] + view.getWidth() <= root.getWidth() && at[1] + view.getHeight() <= root.getHeight());
    }
}
