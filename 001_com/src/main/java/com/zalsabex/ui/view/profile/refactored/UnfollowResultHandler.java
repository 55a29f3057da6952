/*
 * Handles an unfollow confirmation on the main thread. For a non-null event whose user id matches
 * the profile, it cancels the request timeout, hides the wait message, shows an unfollowed toast
 * and refreshes the view's state.
 */
package com.zalsabex.ui.view.profile.refactored;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

final class UnfollowResultHandler extends MainThreadSubscriber
{
	final BBUserProfileView profileView;

	UnfollowResultHandler(final BBUserProfileView profileView)
	{
		this.profileView = profileView;
	}

	@Override
	public final void onEvent(BusEvent event)
	{
		if (event == null) {
			return;
		}
		if (((Integer)event.data) == profileView.userId) {
			BBUserProfileView.cancelRequestTimeout(profileView);
			profileView._hideOp();
			ToastManager.getInstance().showToastRes(R.string.label_public_account_unfollow);
			profileView.refreshUserState();
		}
	}
}
