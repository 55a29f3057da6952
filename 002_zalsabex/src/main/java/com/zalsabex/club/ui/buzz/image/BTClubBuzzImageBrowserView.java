/*
 * Full-screen image browser on a black background for one club buzz post, with the action bar
 * hidden; it shows the post's media through an ImageBrowserHost built from the post key. While
 * notifications are installed it listens for POST_DELETE events. When the deleted post's id equals
 * the key, it closes its activity.
 */
package com.zalsabex.club.ui.buzz.image;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.zalsabex.club.orm.bean.DBClubBuzzPost;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.ixtefen.android.uikit.image.browser.GImageBrowserView;

public class BTClubBuzzImageBrowserView extends BBBaseCloseActionView {

	final String mPostKey;
	private GImageBrowserView mImageBrowser;
	private MainThreadSubscriber postDeleted = new MainThreadSubscriber() {

		@Override
		public void onEvent(BusEvent event) {
			// Events without data are ignored. Any data is cast to DBClubBuzzPost, and a post with
			// a null id would throw on equals.
			if (event.data != null) {
				DBClubBuzzPost post = (DBClubBuzzPost) event.data;
				if (post.getId().equals(mPostKey)) {
					finishActivity();
				}
			}
		}
	};
	
	
public BTClubBuzzImageBrowserView(Context context, String postKey) {
		super(context);
		mPostKey = postKey;
	}

	@Override
	protected View _createContentView(Context context) {
		mImageBrowser = new GImageBrowserView(context);
		mImageBrowser.setBackgroundColor(Color.BLACK);
		return mImageBrowser;
	}

	@Override
	public void onViewInit() {
		super.onViewInit();
		this.m_actionBar.setVisibility(View.GONE);

		// mImageBrowser must already exist here, set by _createContentView. The adapter is
		// attached before reload so that the reload reads this post's media.
		mImageBrowser.setAdapter(new ImageBrowserHost(mPostKey));
		mImageBrowser.reload();
	}

	@Override
	public void onInstallBBNotification() {
		EventBus2.getInstance().subscribe("POST_DELETE", postDeleted);
	}
	
	@Override
	public void onFreeBBNotification() {
		EventBus2.getInstance().unsubscribe("POST_DELETE", postDeleted);
	}

	protected int _getContentViewId() {
		return 0;
	}
	
	/**
	 * Delegates straight to the browser, so it only works once the content view has been created.
	 */
	public void setSelectedIndex(int index) {
		mImageBrowser.setSelectedIndex(index);
	}
}
