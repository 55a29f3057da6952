/*
 * Per-frame handler for the fly-out. It fades the card from opaque to transparent with the
 * animated fraction, and shifts its left margin by the point PointDeltaEvaluator produced.
 */
package com.zalsabex.ui.view.buddy.flip;

import android.animation.ValueAnimator;
import android.graphics.Point;
import android.widget.FrameLayout;

final class FlipFlyOutUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
    final FlipFlyOutRunnable owner;

    FlipFlyOutUpdateListener(FlipFlyOutRunnable owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator aanimation)
    {
        float v = aanimation.getAnimatedFraction();

        owner.owner.dragView.setAlpha(1 - v);

        final Point p = (Point)aanimation.getAnimatedValue();
        if (p != null)
        {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)owner.owner.dragView.getLayoutParams();
            // The evaluator returns this frame's offset from the start point, and that offset is
            // added to the margin the card has at this moment.
            params.leftMargin += p.x;
            // Same negative right margin that the reset path sets.
            params.rightMargin = -BTBuddyFlipView.cardSize;
            owner.owner.dragView.setLayoutParams(params);
        }
    }
}
