package com.zalsabex.ui.view.settings.privacy;

import com.zalsabex.app.mm.R;
import com.veltenex.discussion.DiscussionMessageManager;
import com.veltenex.media.ChatMessageManager;
import com.veltenex.media.UnreadManager;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.util.ResourceHelper;

/**
 * Clears group discussions, chat data and social unread sessions, then reports success.
 */
final class ClearHistoryConfirmListener implements ConfirmBoxCallback {
	final ClearHistoryClickListener parent;
	
	ClearHistoryConfirmListener(ClearHistoryClickListener c) {
		this.parent = c;
	}

	@Override
	public final void onBBPopupConfirmBoxButtonClicked(boolean isYes) {
		// Clearing runs when isYes is false.
		if (!isYes) {
			DiscussionMessageManager.getInstance().cleanupGroups();
			ChatMessageManager.getInstance().clearAllData();
			UnreadManager.getInstance().clearSocialSessions();
			ToastManager.getInstance().showToast(ResourceHelper.getString(R.string.toast_clean_up_success));
		}
	}
}
