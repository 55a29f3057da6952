/*
 * Refreshes the check-in menu with the session id whenever a check-in event arrives on the UI bus.
 */
package com.zalsabex.ui.view.club;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

final class CheckInRefreshListener extends MainThreadSubscriber
{
    final BTClubChatView chatView;
	
    CheckInRefreshListener(BTClubChatView view)
	{
	    this.chatView = view;
	}

	public final void onEvent(BusEvent event)
	{
		// Nothing happens if the menu has not been built yet.
		if(this.chatView.checkInMenu != null) {
            this.chatView.checkInMenu.setData(((int)this.chatView.chatSession.getId()), true);
		}
	}
}
