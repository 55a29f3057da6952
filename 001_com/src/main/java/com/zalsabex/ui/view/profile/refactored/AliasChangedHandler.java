/*
 * Opens the daily media browser for the DailyMediaEntry passed to the listener, but only while the
 * profile view is shown, so events arriving for a hidden view are dropped.
 */
package com.zalsabex.ui.view.profile.refactored;

import com.veltenex.core.event.DailyMediaEntry;
import com.veltenex.event.Listener;

final class AliasChangedHandler implements Listener
{
	final BBUserProfileView profileView;

	AliasChangedHandler(final BBUserProfileView profileView)
	{
		this.profileView = profileView;
	}

	@Override
	public final void fire(Object obj) {
		if (profileView.isShown()) {
			DailyMediaEntry mediaEntry = (DailyMediaEntry)obj;
			BBUserProfileView.openDailyMediaBrowser(profileView, mediaEntry.mediaInfo);
		}
	}
}
