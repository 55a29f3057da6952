/*
 * Popup for typing a new location name; it differs from its EditTextPopup base only by inflating
 * the bt_club_edit_location_popup layout.
 */
package com.zalsabex.club.ui.create.location;

import android.content.Context;

import com.zalsabex.club.R;
import com.veltenex.ui.control.EditTextPopup;

class BTClubCreateLocationView$LocationEditPopup extends EditTextPopup {
	public BTClubCreateLocationView$LocationEditPopup(Context context) {
		super(context);
	}

	@Override
	protected int getResourceID() {
		return R.layout.bt_club_edit_location_popup;
	}
}
