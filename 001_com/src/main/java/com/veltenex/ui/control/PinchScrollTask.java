/*
 * Scroller-driven fling for BBPinchImageView. fling starts the scroller from the center of a range
 * sized to the view and stretched toward the fling direction. run then applies each step's change
 * in position to the image matrix, reposts itself for the next animation frame and clamps the
 * image, until the scroller finishes.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.os.Build;

import com.veltenex.ui.control.scroll.IcsOverScroller;
import com.veltenex.ui.control.scroll.OverScrollerScroller;
import com.veltenex.ui.control.scroll.PlainScroller;
import com.veltenex.ui.control.scroll.ScrollCompat;
import com.veltenex.ui.control.scroll.ScrollerBase;

final class PinchScrollTask implements Runnable {
    private int lastX;
    private int lastY;
    final BBPinchImageView view;
    private final ScrollerBase scroller;

    public PinchScrollTask(BBPinchImageView view, Context context) {
        this.view = view;
        // Below Gingerbread a PlainScroller is used, below Ice Cream Sandwich an
        // OverScrollerScroller, and otherwise an IcsOverScroller.
        ScrollerBase platformScroller = Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD ?
                new PlainScroller(context) :
                Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH ?
                        new OverScrollerScroller(context) :
                        new IcsOverScroller(context);
        this.scroller = platformScroller;
    }

    public final void forceFinish() {
        this.scroller.forceFinished(true);
    }

    public final void fling(int width, int height, int velX, int velY) {
        int target = width;
        // Stretch the scroll range so it matches the fling direction's aspect ratio.
        if (velY != 0) {
            // Example: a 1080 by 1920 view with velocities 3000 and 1000 gives a ratio of 3, above
            // 0.5625, so target becomes 5760 and the start is (2880, 960).
            if (((float) Math.abs(velX)) / Math.abs(((float) velY)) > ((float) width) / (((float) height))) {
                target = Math.abs(velX) * height / Math.abs(velY);
            } else if (velX != 0) {
                // Example: velocities 500 and 2000 with a 1080-wide view stretch the height to
                // 4320. A zero X velocity leaves both sizes unchanged.
                height = Math.abs(velY) * width / Math.abs(velX);
            }
        }

        int startX = target / 2;
        int startY = height / 2;
        this.lastX = startX;
        this.lastY = startY;
        this.scroller.fling(
                startX, startY, -((int) (((float) velX) / this.view.getScale())),
                -((int) (((float) velY) / this.view.getScale())), 0, target, 0, height, 0, 0);
    }

    @Override
    public final void run() {
        if (!this.scroller.isFinished() && this.view != null && this.scroller.computeScroll()) {
            int curX = this.scroller.getCurrentX();
            int curY = this.scroller.getCurrentY();
            this.view.imageMatrix.postTranslate(this.lastX - curX, this.lastY - curY);
            this.view.setImageMatrix(this.view.imageMatrix);
            this.lastX = curX;
            this.lastY = curY;
            ScrollCompat.postOnAnimation(this.view, this);
            this.view.clampToBounds();
        }
    }
}
