/*
 * Screen that lists the users a post item is shared with, taking the item id as an intent extra;
 * showPrivacyList starts it with that extra set.
 */
package com.zalsabex.buzz.post.privacy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

public class BTBuzzPrivacyListActivity extends BBBaseActionActivity {


	public static final String DAILY_ITEM_ID = "daily_item_id";


	BTBuzzPrivacyListView privacyListView;


	public static void showPrivacyList(Activity activity, long id) {
		Intent intent = new Intent();
		intent.putExtra(DAILY_ITEM_ID, id);
		intent.setClass(activity, BTBuzzPrivacyListActivity.class);
		activity.startActivity(intent);
	}


	@Override
	protected void _onUIBuild(Bundle savedInstanceState) {
		super._onUIBuild(savedInstanceState);
		Intent intent = getIntent();
		long id = intent.getLongExtra(DAILY_ITEM_ID, -1L);

		// -1 is the default when the extra is missing, so an intent without an id closes the
		// screen without building any content.
		if (id != -1L) {
			privacyListView = new BTBuzzPrivacyListView(this, id);
			setContentView(privacyListView);
		} else {
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		// The list view exists only for a valid id, hence the null check before forwarding
		// destroy.
		if (privacyListView != null) {
			privacyListView.onDestroy();
		}
		privacyListView = null;
		super.onDestroy();
	}
}
