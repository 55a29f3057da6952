/*
 * Hosts the location chooser by setting a BTClubCreateLocationView as its content, and closes the
 * screen when the permission request is cancelled.
 */
package com.zalsabex.club.ui.create.location;

import android.os.Bundle;

import com.veltenex.ui.base.BBFragmentActivity;

public class BTClubCreateLocationActivity extends BBFragmentActivity {
	@Override
	protected void _onUIBuild(Bundle savedInstanceState) {
		super._onUIBuild(savedInstanceState);
		setContentView(new BTClubCreateLocationView(this));
	}

	@Override
	protected void onPermissionCancelled() {
		super.onPermissionCancelled();
		finish();
	}
}
