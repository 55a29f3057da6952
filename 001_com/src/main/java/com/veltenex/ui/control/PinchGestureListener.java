/*
 * Gesture callbacks for BBPinchImageView. Any new touch or fling first stops both fling
 * mechanisms. A fling then runs FlingAnimationTask when the image can scroll, or the view's
 * PinchScrollTask otherwise. Taps and long presses are forwarded as the view's own click and
 * long-click.
 */
package com.veltenex.ui.control;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.veltenex.loop.MainThread;

final class PinchGestureListener extends GestureDetector.SimpleOnGestureListener {
    final BBPinchImageView view;

    PinchGestureListener(BBPinchImageView pinchImageView) {
        super();
        this.view = pinchImageView;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        this.view.zoomAt(((int) e.getX()), ((int) e.getY()));
        boolean res = super.onDoubleTap(e);
        // Reports the tap as unhandled only when the superclass did not handle it and the zoomed
        // image can scroll on neither axis.
        if (!res && !this.view.canScrollX && !this.view.canScrollY) {
            return false;
        }

        return true;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        this.view.scrolling = false;
        this.view.scrollTask.forceFinish();
        return false;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        this.view.scrolling = false;
        this.view.scrollTask.forceFinish();
        // When the image can scroll, the manual fling task runs and is given both velocities.
        // Otherwise the scroller handles it.
        if (this.view.canScrollY || this.view.canScrollX) {
            FlingAnimationTask flingAnimationTask = new FlingAnimationTask(this.view, velocityX, velocityY);
            // The flag must be true before posting, or the task's first run would see it false and
            // exit.
            flingAnimationTask.view.scrolling = true;
            MainThread.getInstance().post(flingAnimationTask);
        } else {
            this.view.scrollTask.fling(this.view.viewWidth, this.view.viewHeight, ((int) velocityX), ((int) velocityY));
            MainThread.getInstance().post(this.view.scrollTask);
        }

        return true;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        // The click fires only once a double tap has been ruled out.
        return this.view.performClick();
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        this.view.performLongClick();
    }
}
