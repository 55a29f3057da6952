package com.zalsabex.ui.view.profile.refactored;

import com.zalsabex.app.mm.R;
import com.veltenex.imageloader.buddy.BuddyCache;
import com.veltenex.model.RequestId;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.util.ResourceHelper;

/**
 * Confirm-box callback of the ban dialog: the user goes on the blacklist, and the result is
 * tracked as the add-buddy request is (228 needs no reply, -1 is a network failure).
 */
final class BanUserConfirmCallback implements ConfirmBoxCallback
{
	final BBUserProfileView profileView;

	BanUserConfirmCallback(final BBUserProfileView profileView)
	{
		this.profileView = profileView;
	}

	@Override
	public final void onBBPopupConfirmBoxButtonClicked(boolean isCancel)
	{
		if (!isCancel) {
			profileView._displayOp(ResourceHelper.getString(R.string.label_please_wait), false);
			profileView.pendingOpRequest = new RequestId();
			int result = BuddyCache.getInstance().requestAddToBlacklist(profileView.userId, profileView.pendingOpRequest);
			if (result == 228) {
				profileView._hideOp();
			}
			else if (result != -1) {
				profileView.pendingActionResults.put(profileView.pendingOpRequest.getValue(), true);
			}
			else {
				profileView.showNetworkError();
			}
		}
	}
}
