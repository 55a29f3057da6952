/*
 * When the user becomes a club member, rebuilds the action bar, posts the overlay setup again and
 * makes the floating button and check-in menu visible.
 */
package com.zalsabex.ui.view.club;

import android.view.View;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

final class ShowControlsListener extends MainThreadSubscriber 
{
	ShowControlsListener(BTClubChatView view) 
	{
	    this.chatView = view;
	}

	public final void onEvent(BusEvent event) 
	{
		this.chatView.updateActionBar();
		// Controls built while the user was not a member were hidden; the next two lines show them
		// again.
		this.chatView.onContentReady();
        this.chatView.floatingButton.setVisibility(View.VISIBLE);
        this.chatView.checkInMenu.setVisibility(View.VISIBLE);
	}
	
	final BTClubChatView chatView;
}
