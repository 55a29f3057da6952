/*
 * On each animation frame, resets the animator's float range to run from the stored start value to
 * the chat view's current height, then redraws the view.
 */
package com.zalsabex.ui.view.chat;

import android.animation.ValueAnimator;

final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	final BTChatView chatView;
	final float fraction;
	AlphaUpdateListener(BTChatView chatView, float fraction) {
        this.chatView = chatView;
        this.fraction = fraction;
    }
    
	@Override
	public final void onAnimationUpdate(ValueAnimator target) {
        target.setFloatValues(new float[] {fraction, chatView.getHeight()});
        chatView.invalidate();		
	}
}
