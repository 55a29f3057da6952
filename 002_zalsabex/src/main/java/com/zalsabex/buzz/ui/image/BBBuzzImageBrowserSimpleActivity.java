/*
 * Hosts the single-post image browser. startBrowsing passes the post id and the index of the image
 * to open first. _onUIBuild reads them and builds a BBBuzzImageBrowserSimpleView, which onDestroy
 * releases.
 */
package com.zalsabex.buzz.ui.image;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

public class BBBuzzImageBrowserSimpleActivity extends BBBaseActionActivity {

	private BBBuzzImageBrowserSimpleView imageBrowserView;
	
	private long postId;
	
	private static final String BUNDLE_KEY_POST_ID = "postid";
	private static final String BUNDLE_KEY_CURRENT = "current";
	
	@Override
	protected void _onUIBuild(Bundle savedInstanceState) {
		super._onUIBuild(savedInstanceState);
		
		int current = 0;
		Bundle bundle = getIntent().getExtras();
		// Only the intent carries the start index; when the post id comes from the saved state,
		// the browser opens at image 0.
		if (bundle != null && bundle.containsKey(BUNDLE_KEY_POST_ID)) {
			postId = bundle.getLong(BUNDLE_KEY_POST_ID);
			current = bundle.getInt(BUNDLE_KEY_CURRENT, 0);
		} else if (savedInstanceState.containsKey(BUNDLE_KEY_POST_ID)) {
			postId = savedInstanceState.getLong(BUNDLE_KEY_POST_ID);
		}
		
		imageBrowserView = new BBBuzzImageBrowserSimpleView(this, postId, current);
		setContentView(imageBrowserView);
	}

	/**
	 * current is the zero-based position of the first image shown, handed to the view as its
	 * selected index.
	 */
	public static void startBrowsing(Context context, long postId, int current) {
		Intent intent = new Intent();
		intent.setClass(context, BBBuzzImageBrowserSimpleActivity.class);
		
		Bundle bundle = new Bundle();
		bundle.putLong(BUNDLE_KEY_POST_ID, postId);
		bundle.putInt(BUNDLE_KEY_CURRENT, current);
		intent.putExtras(bundle);
		
		context.startActivity(intent);
	}
	
	@Override
	protected void onDestroy() {
		// Released before the base teardown and cleared afterward.
		if (this.imageBrowserView != null)
		{
			this.imageBrowserView.onDestroy();
			this.imageBrowserView = null;
		}
		super.onDestroy();
	}
}
