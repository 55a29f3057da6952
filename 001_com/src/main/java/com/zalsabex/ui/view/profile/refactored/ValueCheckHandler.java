/*
 * Receives bus events on the main thread and reads each non-null event's data as an Integer user
 * id to compare with the profile's user id.
 */
package com.zalsabex.ui.view.profile.refactored;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

final class ValueCheckHandler extends MainThreadSubscriber
{
	final BBUserProfileView profileView;

	ValueCheckHandler(final BBUserProfileView profileView)
	{
		this.profileView = profileView;
	}

	@Override
	public final void onEvent(BusEvent event)
	{
		if (event != null) {
			Integer userId = (Integer)event.data;
			if (userId != profileView.userId) {
			}
		}
	}
}
