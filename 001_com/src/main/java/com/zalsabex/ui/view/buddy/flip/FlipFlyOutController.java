/*
 * Starts the animation that throws a card off the left or right edge of the screen. flyOut stores
 * the view and direction in package fields and posts FlipFlyOutRunnable. The runnable and its
 * listeners read those fields, and the listener clears them when the animation stops.
 */
package com.zalsabex.ui.view.buddy.flip;

import android.annotation.TargetApi;
import android.os.Build;

import com.veltenex.loop.MainThread;
import com.veltenex.media.LogoutManager;

public final class FlipFlyOutController
{
    FlipDismissListener listener;
    /**
     * Prevents overlapping fly-outs. It is set in flyOut and cleared by FlipFlyOutListener before
     * onDismissed is called.
     */
    boolean animating = false;
    
    BTFlipDragView dragView;
    boolean flyRight;
    
    public FlipFlyOutController(FlipDismissListener listener)
    {
        this.listener = listener;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
    public final void flyOut(BTFlipDragView view, boolean right)
    {
        dragView = view;
        flyRight = right;

        if (LogoutManager.isActivityAlive(dragView.getContext()) && !animating)
        {
            animating = true;
            dragView.clearAnimation();

            MainThread.getInstance().post(new FlipFlyOutRunnable(this));
        }
    }
}
