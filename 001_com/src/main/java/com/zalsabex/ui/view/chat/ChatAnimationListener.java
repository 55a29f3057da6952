/*
 * When an object animation ends, removes its animated target from the chat view's floatingItems,
 * so finished items are no longer tracked.
 */
package com.zalsabex.ui.view.chat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;

final class ChatAnimationListener extends AnimatorListenerAdapter {
	final BTChatView chatView;
	
    ChatAnimationListener(BTChatView chatView) {
        super();
        this.chatView = chatView;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Only ObjectAnimators may use this listener; any other Animator fails this cast.
        final ObjectAnimator source = (ObjectAnimator) animator;
        final Object target = source.getTarget();

        chatView.floatingItems.remove(target);
    }
    
}
