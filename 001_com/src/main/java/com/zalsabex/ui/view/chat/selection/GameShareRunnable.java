/*
 * When run, starts a send on the game-share view's sharingController and passes a
 * GameShareSendListener tied to this runnable.
 */
package com.zalsabex.ui.view.chat.selection;

final class GameShareRunnable implements Runnable {
	final BTExternalGameToBuzzShareView view;

	GameShareRunnable(BTExternalGameToBuzzShareView view) {
		this.view = view;
	}
	
	@Override
	public final void run() {
		view.sharingController.send(new GameShareSendListener(this));
	}

}
