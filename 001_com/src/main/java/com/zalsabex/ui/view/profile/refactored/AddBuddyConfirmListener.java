/*
 * Handles the add-buddy confirmation box: on confirm it shows a wait message, sends an add request
 * through BuddyCache under a new request id, and then branches on the returned code.
 */
package com.zalsabex.ui.view.profile.refactored;

import com.zalsabex.app.mm.R;
import com.veltenex.imageloader.buddy.BuddyCache;
import com.veltenex.model.RequestId;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.util.ResourceHelper;

final class AddBuddyConfirmListener implements ConfirmBoxCallback
{
	final BBUserProfileView profileView;

	AddBuddyConfirmListener(final BBUserProfileView profileView)
	{
		this.profileView = profileView;
	}

	@Override
	public final void onBBPopupConfirmBoxButtonClicked(boolean isCancel)
	{
		if (!isCancel) {
			profileView._displayOp(ResourceHelper.getString(R.string.label_please_wait), false);
			profileView.pendingOpRequest = new RequestId();
			int result = BuddyCache.getInstance().addBuddy(profileView.userId, profileView.pendingOpRequest);
			// Code 228 only hides the wait message and -1 shows a network error. Any other code
			// records the request id in pendingActionResults, where the response handler finds and
			// removes it.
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
