package com.zalsabex.ui.view.chat;

/**
 * Listener that drops an animation's target from the effect items.
 */
final class ChatAnimationListener extends com.a.a.c {
	final BTChatView chatView;
	
    ChatAnimationListener(BTChatView chatView) {
        super();
        this.chatView = chatView;
    }

    @Override
    public final void a(com.a.a.a_2 animator) {
        final com.a.a.s source = (com.a.a.s) animator;
        final Object target = source.d();

        // Removing the target stops it from being kept for drawing.
        chatView.effectItems.remove(target);
    }
    
}
