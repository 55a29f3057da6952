/*
 * Binds a club's id and display distance to an info view that is built lazily and reused across
 * requests.
 */
package com.zalsabex.club.ui.profile.cell;

import android.content.Context;
import android.view.View;

import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.ui.profile.view.BBProfileClubInfoItemView;
import com.veltenex.ui.control.profile.cell.item.ProfileItemBase;

public class BBProfileClubInfoItemHost extends ProfileItemBase {

	private final BTClubInfo clubInfo;

	private BBProfileClubInfoItemView itemView;

	public BBProfileClubInfoItemHost(BTClubInfo clubInfo) {
		super(0);
		this.clubInfo = clubInfo;
	}

	@Override
	public View getItemView(Context context) {
		if (itemView == null) {
			itemView = new BBProfileClubInfoItemView(context);
		}

		itemView.setClubInfo(clubInfo.getClubId(), clubInfo.getDisplayDistance());
		return itemView;
	}

	/**
	 * Reads the id and distance again from the same club object, so changes made to it elsewhere
	 * show up. Does nothing until the view exists.
	 */
	public void updateUI() {
		if (itemView != null) {
			itemView.setClubInfo(clubInfo.getClubId(), clubInfo.getDisplayDistance());
		}
	}
}
