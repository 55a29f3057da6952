/*
 * Handles the confirm box for clearing a discussion's history. On confirm it deletes every message
 * of the session, shows a toast, fires the chat-changed event with the discussion id and clears
 * the gallery images kept under "discussion." plus the id; cancel does nothing.
 */
package com.zalsabex.ui.view.chat.discussion;

import com.zalsabex.app.mm.R;
import com.veltenex.chat.SessionManager;
import com.veltenex.media.GallerySessionManager;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.ui.control.ConfirmBoxCallback;

final class ClearHistoryConfirmListener implements ConfirmBoxCallback {
	private final ClearMessagesClickListener owner;
	
	ClearHistoryConfirmListener(ClearMessagesClickListener param) {
		owner = param;
	}
	
	@Override
	public final void onBBPopupConfirmBoxButtonClicked(boolean cancelled) {
		if (cancelled)
			return;
        
    SessionManager.getInstance().getDiscussionSession(owner.configView.discussionId).deleteAll();

    ToastManager.getInstance().showToastRes(R.string.hud_cleared_chat_history);
    ChatEvents.getInstance().getChatChanged().fire(Long.valueOf(owner.configView.discussionId));
    GallerySessionManager.getInstance().getSession("discussion." + owner.configView.discussionId).clearImages();
	}
}
