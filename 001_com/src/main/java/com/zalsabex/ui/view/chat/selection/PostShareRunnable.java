/*
 * When run, starts a send on the post-share view's sharingController and passes a
 * PostShareSendListener tied to this runnable.
 */
package com.zalsabex.ui.view.chat.selection;

final class PostShareRunnable implements Runnable {
	final BTExternalPostToBuzzShareView view;

	PostShareRunnable(BTExternalPostToBuzzShareView view) {
		this.view = view;
	}
	
	@Override
	public final void run() {
		view.sharingController.send(new PostShareSendListener(this));
	}

}
