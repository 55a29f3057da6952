/*
 * Each frame, copies an integer animator's current value onto a scaled drawable's alpha, so the
 * drawable's transparency follows the animation.
 */
package com.zalsabex.ui.view.chat;

import android.animation.ValueAnimator;

import com.veltenex.drawable.ScaledDrawable;

final class AnimationValueListener implements ValueAnimator.AnimatorUpdateListener {
	final BTChatView chatView;
	final ScaledDrawable target;
	AnimationValueListener(BTChatView chatView, ScaledDrawable target) {
        this.chatView = chatView;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The animator must produce Integer values, or this cast throws.
        int value = ((Integer) animator.getAnimatedValue()).intValue();

        target.setAlpha(value);
    }	
}
