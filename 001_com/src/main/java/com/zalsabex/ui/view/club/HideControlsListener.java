package com.zalsabex.ui.view.club;

import android.view.View;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

/**
 * Runs when club membership is lost: hides both check-in controls and removes the action bar
 * buttons.
 */
final class HideControlsListener extends MainThreadSubscriber 
{
    final BTClubChatView chatView;
	HideControlsListener(BTClubChatView view)
	{
	    this.chatView = view;
	}

	public final void onEvent(BusEvent event)
	{
        // Both controls are dereferenced without a null check, so they must already have been
        // created by OverlaySetupTask.
        this.chatView.floatingButton.setVisibility(View.GONE);
        this.chatView.checkInMenu.setVisibility(View.GONE);
		this.chatView.m_actionBar.clearAll();
	}
}
