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
        // The controls may not have been created yet by OverlaySetupTask, so each is checked
        // before use.
        if (this.chatView.floatingButton != null) {
            this.chatView.floatingButton.setVisibility(View.GONE);
        }
        if (this.chatView.checkInMenu != null) {
            this.chatView.checkInMenu.setVisibility(View.GONE);
        }
		if (this.chatView.m_actionBar != null) {
			this.chatView.m_actionBar.clearAll();
		}
	}
}
