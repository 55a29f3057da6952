/*
 * A cancelable task whose start step refreshes the profile view's user state.
 */
package com.zalsabex.ui.view.profile.refactored;

import com.veltenex.util.CancelableRunnable;

final class ProfileStartTask extends CancelableRunnable
{
	final BBUserProfileView profileView;

	ProfileStartTask(final BBUserProfileView profileView)
	{
		this.profileView = profileView;
	}

	@Override
	protected final void start() {
		profileView.refreshUserState();
	}
}
