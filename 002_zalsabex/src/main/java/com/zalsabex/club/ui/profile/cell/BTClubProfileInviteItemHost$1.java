package com.zalsabex.club.ui.profile.cell;

import android.view.View;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.BusType;
import com.zalsabex.buzz.event.EventBus;

class BTClubProfileInviteItemHost$1 implements View.OnClickListener {

	final BTClubProfileInviteItemHost host;

	BTClubProfileInviteItemHost$1(BTClubProfileInviteItemHost host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		EventBus.post("INVITE_FRIENDS_CLICK", (BusEvent) null, BusType.DEFAULT);
	}
}
