/*
 * Per-frame handler for the snap-back. It writes the interpolated point into the card's margins
 * and reruns dragBy so the tilt and label fade follow the card home.
 */
package com.zalsabex.ui.view.buddy.flip;

import android.animation.ValueAnimator;
import android.graphics.Point;
import android.widget.FrameLayout;

final class FlipResetUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
    final FlipResetRunnable owner;

    FlipResetUpdateListener(FlipResetRunnable owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator aanimation)
    {
        final Point p = (Point)aanimation.getAnimatedValue();
        if (p != null)
        {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)owner.owner.dragView.getLayoutParams();
            params.leftMargin = p.x;
            // Negative right and bottom margins of one card size, matching the right margin the
            // fly-out path sets.
            params.rightMargin = -BTBuddyFlipView.cardSize;
            params.topMargin = p.y;
            params.bottomMargin = -BTBuddyFlipView.cardSize;

            owner.owner.dragView.setLayoutParams(params);

            // Example: targetX 40 and p.x 220 give dragBy(180); at the target the value is 0.
            int value = p.x - owner.owner.targetX;
            owner.owner.dragView.dragBy(value);
        }
    }
}
