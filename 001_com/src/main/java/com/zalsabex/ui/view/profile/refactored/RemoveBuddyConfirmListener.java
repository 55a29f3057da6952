/*
 * On confirmation from the delete-buddy dialog, sends a delete request for the profile's user,
 * shows a wait message and posts the sectionHolder timeout task for 10 seconds later. Cancelling
 * the dialog does nothing.
 */
package com.zalsabex.ui.view.profile.refactored;

import com.zalsabex.app.mm.R;
import com.veltenex.callsignal.RequestSender;
import com.veltenex.loop.MainThread;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.util.ResourceHelper;

final class RemoveBuddyConfirmListener implements ConfirmBoxCallback
{
	final BBUserProfileView profileView;

	RemoveBuddyConfirmListener(final BBUserProfileView profileView)
	{
		this.profileView = profileView;
	}

	@Override
	public final void onBBPopupConfirmBoxButtonClicked(boolean isCancel)
	{
		if (!isCancel) {
			RequestSender.getInstance().deleteBuddy(profileView.userId);
			profileView._displayOp(ResourceHelper.getString(R.string.label_please_wait), false);
			MainThread.getInstance().postDelayed(profileView.sectionHolder, 10000);
		}
	}
}
