/*
 * Opens a detail screen for one buzz post named by a string key: showPost puts the key in an
 * Intent extra, and _onUIBuild reads it back to build the detail view.
 */
package com.zalsabex.club.ui.buzz;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.club.data.buzz.BTClubBuzzItem;
import com.zalsabex.club.ui.BTClubBaseActivity;

public class BTClubBuzzDetailActivity extends BTClubBaseActivity {

	
	public static final String POST_KEY = "POST_KEY";
	
	
	public static void showPost(Context context, String postKey){
		Intent intent = new Intent(context, BTClubBuzzDetailActivity.class);
		intent.putExtra(POST_KEY, postKey);
		context.startActivity(intent);
		
	}
	
	
	@Override
	protected void _onUIBuild(Bundle savedInstanceState) {
    	super._onUIBuild(savedInstanceState);
    	
    	String key = this.getIntent().getStringExtra(POST_KEY);
    	// A launch that skips showPost has no key, so the screen closes without showing anything.
    	if(key == null){
    		finish();
    	} else {
    		BTClubBuzzItem buzzItem = new BTClubBuzzItem(key);
	    	BTClubBuzzDetailView view = new BTClubBuzzDetailView(this,buzzItem);
			setContentView(view);
    	}
		
	}

}
