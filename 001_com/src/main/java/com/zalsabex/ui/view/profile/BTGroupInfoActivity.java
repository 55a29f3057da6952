/*
 * Activity that hosts a BTGroupInfoView for one discussion. launch puts the id in the discussionid
 * extra, and _onUIBuild reads it back, using 0 when the intent or extra is missing. onDestroy
 * destroys the view before the activity's own teardown.
 */
package com.zalsabex.ui.view.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

public class BTGroupInfoActivity extends BBBaseActionActivity {
	BTGroupInfoView view;
	
	public static void launch(Context context, long discussionId) {
		Intent intent = new Intent(context, BTGroupInfoActivity.class);
		intent.putExtra("discussionid", discussionId);
		context.startActivity(intent);
	}
	
    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
		super._onUIBuild(savedInstanceState);

		Intent intent = this.getIntent();
		
		long id = intent != null ? intent.getLongExtra("discussionid", 0L) : 0L;
		view = new BTGroupInfoView(this, id);
		setContentView(view);
    }
    
    @Override
    protected void onDestroy() {
    	if (view != null) {
    		view.onDestroy();
    		view = null;
    	}
    	super.onDestroy();
    }

}
