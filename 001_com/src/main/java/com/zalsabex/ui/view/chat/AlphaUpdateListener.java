package com.zalsabex.ui.view.chat;

/**
 * Update listener that passes the fraction and the view height, then redraws.
 */
final class AlphaUpdateListener implements com.a.a.at {
	final BTChatView chatView;
	final float fraction;
	AlphaUpdateListener(BTChatView chatView, float fraction) {
        this.chatView = chatView;
        this.fraction = fraction;
    }
    
	@Override
	public final void a(com.a.a.am target) {
        // The fraction goes first and the current view height second.
        target.a(new float[] {fraction, chatView.getHeight()});
        chatView.invalidate();		
	}
}
