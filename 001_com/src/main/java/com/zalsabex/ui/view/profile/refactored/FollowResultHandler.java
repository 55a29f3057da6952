/*
 * Handles a follow confirmation on the main thread: any non-null event hides the progress message.
 * When the event's user id matches the profile, it cancels the request timeout, shows a followed
 * toast and refreshes the view's state.
 */
package com.zalsabex.ui.view.profile.refactored;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

final class FollowResultHandler extends MainThreadSubscriber
{
	final BBUserProfileView profileView;

	FollowResultHandler(final BBUserProfileView profileView)
	{
		this.profileView = profileView;
	}

	@Override
	public final void onEvent(BusEvent event)
	{
		if (event != null) {
			profileView._hideOp();
			Integer userId = (Integer)event.data;
			if (userId == profileView.userId) {
				BBUserProfileView.cancelRequestTimeout(profileView);
				ToastManager.getInstance().showToastRes(R.string.label_public_account_followed);
				profileView._hideOp();
				profileView.refreshUserState();
			}
		}
	}
}
