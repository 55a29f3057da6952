/*
 * Queued by IncomingMessageHandler. It checks the popup and send panel again, then shows the popup
 * offset by the send panel's current height.
 */
package com.zalsabex.ui.view.chat;

final class IncomingMessageLayoutRunnable implements Runnable {
	final IncomingMessageHandler owner;
	
    IncomingMessageLayoutRunnable(IncomingMessageHandler owner) {
    	this.owner = owner;
    }

    @Override
    public final void run() {
        if ((owner.chatView.incomingPopup != null) && (owner.chatView.sendPanel != null)) {
            int bottom = owner.chatView.sendPanel.getHeight();

            owner.chatView.incomingPopup.show(bottom);
        }
    }
	
}
