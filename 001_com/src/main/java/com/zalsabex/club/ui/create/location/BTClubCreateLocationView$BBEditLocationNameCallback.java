/*
 * Handles the name typed into the create-location popup. A name is accepted only if it is
 * non-empty, differs from the current address label, and a location is known; it then becomes a
 * new Poi at that location with poiid -1, which goBack returns. Any other input, including an
 * empty name, shows the unable-to-get-location toast instead.
 */
package com.zalsabex.club.ui.create.location;

import PBData.bee_club_db.Poi;

import android.text.TextUtils;
import android.widget.TextView;

import com.zalsabex.club.R;
import com.veltenex.manager.ui.ToastHelper;
import com.veltenex.ui.control.EditTextPopupCallback;

class BTClubCreateLocationView$BBEditLocationNameCallback implements EditTextPopupCallback {
	final BTClubCreateLocationView view;

	@Override
	public void onCancel() {}
	
	@Override
	public void onFinish(String data) {
		String title = ((TextView) view.findViewById(R.id.text_current_location)).getText().toString();
		if (!TextUtils.isEmpty(data) && !title.equals(data) && view.mLocation != null) {
			Poi.Builder builder = new Poi.Builder();
			builder.name(data);
			builder.latitude(view.mLocation.getLatitude());
			builder.longitude(view.mLocation.getLongitude());
			builder.poiid(-1l);
			view.goBack(builder.build());
			return;
		} 
		ToastHelper.show(R.string.label_unable_get_location);
	}

	BTClubCreateLocationView$BBEditLocationNameCallback(final BTClubCreateLocationView view) {
		super();
		this.view = view;
	}
}
