package com.zalsabex.ui.view.chat;

import com.veltenex.drawable.ScaledDrawable;

/**
 * Update listener that copies the animated Integer into the drawable.
 */
final class AnimationValueListener implements com.a.a.at {
	final BTChatView chatView;
	final ScaledDrawable target;
	AnimationValueListener(BTChatView chatView, ScaledDrawable target) {
        this.chatView = chatView;
        this.target = target;
    }

    @Override
    public final void a(com.a.a.am animator) {
        // The animated value must be an Integer, or the cast throws.
        int value = ((Integer) animator.f()).intValue();

        target.setAnimatedValue(value);
    }	
}
