/*
 * Builds and starts the fly-out animator on the main thread. It measures the horizontal distance
 * from the card's leading edge to a point one card width past the screen edge. It then animates a
 * Point from zero to that distance with an accelerating curve. Frames go to
 * FlipFlyOutUpdateListener and lifecycle events to FlipFlyOutListener.
 */
package com.zalsabex.ui.view.buddy.flip;

import android.animation.ValueAnimator;
import android.graphics.Point;
import android.view.animation.AccelerateInterpolator;

import com.veltenex.app.AppConfig;
import com.veltenex.chat3.DisplayUtil;

final class FlipFlyOutRunnable implements Runnable
{
    final FlipFlyOutController owner;

    FlipFlyOutRunnable(FlipFlyOutController owner)
    {
        this.owner = owner;
    }

    @Override
    public final void run()
    {
        int left;
        // A right throw measures from the right edge and a left throw from the left edge, so the
        // card fully clears the screen.
        if(owner.flyRight)
        {
            left = owner.dragView.getRight();
        }
        else
        {
            left = owner.dragView.getLeft();
        }

        int dest;
        if (owner.flyRight)
        {
            // Example: screenWidth 1080, cardSize 600 and a right edge of 900 give dest 1680 and a
            // distance of 780.
            dest = AppConfig.screenWidth + BTBuddyFlipView.cardSize;
        }
        else
        {
            dest = -BTBuddyFlipView.cardSize;
        }

        owner.dragView.setScaleX(1f);
        owner.dragView.setScaleY(1f);
        owner.dragView.setAlpha(1f);

        Point src = new Point(0, 0);
        Point dst = new Point(dest - left, 0);

        ValueAnimator animator = ValueAnimator.ofObject(new PointDeltaEvaluator(), src, dst);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.setStartDelay(0);
        DisplayUtil.refreshMetrics();
        // The duration in milliseconds is the absolute toPixels value of the signed distance, so
        // left throws also get a positive duration.
        animator.setDuration(Math.abs(DisplayUtil.toPixels(dest - left)));

        animator.addListener(new FlipFlyOutListener(this));
        animator.addUpdateListener(new FlipFlyOutUpdateListener(this));

        animator.start();
    }
}
