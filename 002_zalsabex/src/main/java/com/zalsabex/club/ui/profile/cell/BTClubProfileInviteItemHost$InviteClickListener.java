/*
 * Click listener that posts an INVITE_FRIENDS_CLICK event with no payload on the shared event bus,
 * whichever view was tapped.
 */
package com.zalsabex.club.ui.profile.cell;

import android.view.View;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;

class BTClubProfileInviteItemHost$InviteClickListener implements View.OnClickListener {

	final BTClubProfileInviteItemHost host;

	BTClubProfileInviteItemHost$InviteClickListener(BTClubProfileInviteItemHost host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		// The cast gives the null payload a fixed argument type for the post call.
		EventBus2.getInstance().post("INVITE_FRIENDS_CLICK", (BusEvent) null);
	}
}
