/*
 * Hosts the share list of one daily item. start passes the item id as an extra, _onUIBuild builds
 * a BTBuzzPrivacyListView from it, and onDestroy tells that view to tear down before the activity
 * goes.
 */
package com.zalsabex.ui.view.buzz.post.privacy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

public class BTBuzzPrivacyListActivity extends BBBaseActionActivity {
	BTBuzzPrivacyListView privacyListView;
	
	public static void start(Activity parent, long dailyItemId) {
		Intent intent = new Intent();
		intent.putExtra("daily_item_id", dailyItemId);
		intent.setClass(parent, BTBuzzPrivacyListActivity.class);
		parent.startActivity(intent);
	}
	
	@Override
    protected void _onUIBuild(Bundle savedInstanceState) {
	    super._onUIBuild(savedInstanceState);
	    Intent intent = getIntent();
	    long dailyItemId = intent.getLongExtra("daily_item_id", -1);
	    // Without the extra, the id reads as the -1 default and the activity finishes without
	    // setting any content.
	    if (dailyItemId != -1) {
	    	privacyListView = new BTBuzzPrivacyListView(this, dailyItemId);
		    setContentView(privacyListView);
	    } else {
	    	finish();
	    }
    }
	
	@Override
	protected void onDestroy() {
	    if(privacyListView != null) { 
	    	privacyListView.onDestroy(); 
	    }
	    privacyListView = null;
	    super.onDestroy();
	}
	
	
}
