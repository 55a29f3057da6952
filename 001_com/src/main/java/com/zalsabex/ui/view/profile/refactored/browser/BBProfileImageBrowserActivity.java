/*
 * Opens a full-screen browser for one user's profile photos. start passes the user id and the
 * starting photo index as intent extras. _onUIBuild reads them back to build the browser view.
 */
package com.zalsabex.ui.view.profile.refactored.browser;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

public class BBProfileImageBrowserActivity extends BBBaseActionActivity {

	public static void start(Context fromActivity, final long userId, final int currentIndex) {
		final Intent intent = new Intent();
		intent.setClass(fromActivity, BBProfileImageBrowserActivity.class);

		final android.os.Bundle bundle = new android.os.Bundle();
		bundle.putLong("user_id", userId);
		bundle.putInt("current_photo", currentIndex);
		intent.putExtras(bundle);
		fromActivity.startActivity(intent);
	}

	@Override
	protected void _onUIBuild(Bundle savedInstanceState) {
		super._onUIBuild(savedInstanceState);
		
		// Both stay zero when neither the intent nor the saved state carries a user id.
		long userId = 0;
		int currentIndex = 0;
		final Bundle bundle = this.getIntent().getExtras();
		if(bundle != null && bundle.containsKey("user_id")) {
			userId = bundle.getLong("user_id");
			currentIndex = bundle.getInt("current_photo", 0);
		} else if(savedInstanceState.containsKey("user_id")) {
			userId = savedInstanceState.getLong("user_id");
		}
		
		this.setContentView(new BBProfileImageBrowserView(this, userId, currentIndex));
	}
}
