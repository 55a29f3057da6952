/*
 * Builds the snap-back animator, which interpolates the card's top-left margin from its current
 * value to the controller's target with PointLerpEvaluator.
 */
package com.zalsabex.ui.view.buddy.flip;

import android.animation.ValueAnimator;
import android.graphics.Point;
import android.widget.FrameLayout;

final class FlipResetRunnable implements Runnable
{
    final FlipResetController owner;

    FlipResetRunnable(FlipResetController owner)
    {
        this.owner = owner;
    }

    @Override
    public final void run()
    {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)owner.dragView.getLayoutParams();
        int left = params.leftMargin;
        int top = params.topMargin;

        Point src = new Point(left, top);
        Point dst = new Point(owner.targetX, owner.targetY);

        ValueAnimator animator = ValueAnimator.ofObject(new PointLerpEvaluator(), src, dst);
        animator.setStartDelay(0);
        // One millisecond per horizontal pixel: a left margin of 100 and targetX 40 give 60 ms. A
        // card already at targetX gets duration 0 even when its top margin differs.
        animator.setDuration(Math.abs(owner.targetX - left));

        animator.addListener(new FlipResetAnimatorListener(this));
        animator.addUpdateListener(new FlipResetUpdateListener(this));

        animator.start();
    }
}
