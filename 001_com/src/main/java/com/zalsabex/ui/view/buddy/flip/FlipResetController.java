/*
 * Starts the animation that slides a dragged card back to its resting margins. resetPosition posts
 * FlipResetRunnable, which with its listeners uses the dragView, callback, targetX and targetY
 * held here.
 */
package com.zalsabex.ui.view.buddy.flip;

import android.annotation.TargetApi;
import android.os.Build;

import com.veltenex.loop.MainThread;
import com.veltenex.media.LogoutManager;

public final class FlipResetController
{
    BTFlipDragView dragView;
    FlipResetCallback callback;

    boolean animating = false;

    /**
     * Resting position, read from BTBuddyFlipView's margins when this controller is built.
     */
    int targetX = BTBuddyFlipView.sideMargin;
    int targetY = BTBuddyFlipView.topMargin;
    
    public FlipResetController(BTFlipDragView dragView, FlipResetCallback callback)
    {
        this.dragView = dragView;
        this.callback = callback;
    }
    
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public final void resetPosition()
    {
        // Ignored while a reset is already running, or when LogoutManager reports that the view's
        // context is not alive.
        if (LogoutManager.isActivityAlive(dragView.getContext()) && !animating)
        {
            animating = true;
            dragView.clearAnimation();

            MainThread.getInstance().post(new FlipResetRunnable(this));
        }
    }
}
