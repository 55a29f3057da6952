/*
 * Finishes the post-share view's activity whenever it is fired, ignoring the payload.
 */
package com.zalsabex.ui.view.chat.selection;

import com.veltenex.event.Listener;

final class PostShareFinishListener implements Listener {
	final BTExternalPostToBuzzShareView view;
	PostShareFinishListener(BTExternalPostToBuzzShareView view) {
		this.view = view;
	}
	
	@Override
	public final void fire(final Object data) {
		view.getActivity().finish();
	}
}
