/*
 * Sets the action bar title to the profile user's display name whenever the listener fires,
 * regardless of the fired object.
 */
package com.zalsabex.ui.view.profile.refactored;

import com.veltenex.event.Listener;

final class TitleRefreshHandler implements Listener
{
	final BBUserProfileView profileView;

	TitleRefreshHandler(final BBUserProfileView profileView)
	{
		this.profileView = profileView;
	}

	@Override
	public final void fire(Object obj)
	{
		profileView.m_actionBar.setTitle(profileView.userInfo.getDisplayName());
	}
}
