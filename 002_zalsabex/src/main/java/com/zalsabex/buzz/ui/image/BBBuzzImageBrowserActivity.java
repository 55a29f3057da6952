/*
 * Hosts the full image browser for one user's photo posts. startBrowsing packs the user and post
 * ids into the intent. _onUIBuild reads them back, or reads them from the saved state when the
 * intent lacks them, and hands them to a BBBuzzImageBrowserView, which onDestroy releases.
 */
package com.zalsabex.buzz.ui.image;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

public class BBBuzzImageBrowserActivity extends BBBaseActionActivity {

	private BBBuzzImageBrowserView imageBrowserView;
	
	private long postId;
	private int userId;
	
	private static final String BUNDLE_KEY_USER_ID = "user_id_bundle";
	private static final String BUNDLE_KEY_POST_ID = "post_id_bundle";
	
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected void _onUIBuild(Bundle savedInstanceState) {
		super._onUIBuild(savedInstanceState);
		
		Bundle bundle = getIntent().getExtras();
		// The user id key decides the source; if neither bundle has it, both ids keep their
		// default of 0.
		if (bundle != null && bundle.containsKey(BUNDLE_KEY_USER_ID)) {
			userId = bundle.getInt(BUNDLE_KEY_USER_ID);
			postId = bundle.getLong(BUNDLE_KEY_POST_ID);
		} else if (savedInstanceState.containsKey(BUNDLE_KEY_USER_ID)) {
			userId = savedInstanceState.getInt(BUNDLE_KEY_USER_ID);
			postId = savedInstanceState.getLong(BUNDLE_KEY_POST_ID);
		}
		
		imageBrowserView = new BBBuzzImageBrowserView(this, userId, postId);
		setContentView(imageBrowserView);
	}

	public static void startBrowsing(Context context, int userId, long postId) {
		Intent intent = new Intent();
		intent.setClass(context, BBBuzzImageBrowserActivity.class);
		
		Bundle bundle = new Bundle();
		bundle.putInt(BUNDLE_KEY_USER_ID, userId);
		bundle.putLong(BUNDLE_KEY_POST_ID, postId);
		intent.putExtras(bundle);
		
		context.startActivity(intent);
	}
	
	@Override
	protected void onDestroy() {
		// The view is released before the base teardown, and the field is cleared so the null
		// check skips it afterward.
		if (this.imageBrowserView != null)
		{
			this.imageBrowserView.onDestroy();
			this.imageBrowserView = null;
		}
		super.onDestroy();
	}
}
