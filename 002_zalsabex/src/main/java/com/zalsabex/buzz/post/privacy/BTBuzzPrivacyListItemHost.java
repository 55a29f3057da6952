/*
 * Binds one user to a row of the shared-with list. It creates the row view in code and asks the
 * user manager to refresh the user's info when the stored copy is outdated.
 */
package com.zalsabex.buzz.post.privacy;

import android.content.Context;
import android.view.View;

import com.veltenex.bean.BBUserInfo;
import com.veltenex.media.UserInfoManager;
import com.veltenex.ui.base.ListItemHost;

public class BTBuzzPrivacyListItemHost extends
		ListItemHost<BBUserInfo> {
	BBUserInfo userInfo;


	public boolean isRightView(View view) {
		return (view instanceof BTBuzzPrivacyListItemUIView);
	}


	protected int _getViewResId() {
		return 0;
	}


	@Override
	public View createUI(Context context) {
		return new BTBuzzPrivacyListItemUIView(context);
	}

	@Override
	public int getItemViewType() {
		return 0;
	}

	public void onBindData(View view) {
		final BTBuzzPrivacyListItemUIView userItemView = (BTBuzzPrivacyListItemUIView) view;
		this.userInfo = this.m_data;
		// The user id tag lets the async callback check that the row still shows this user before
		// updating it, because list rows are reused.
		userItemView.setTag(userInfo.getUserId());

		if (!userInfo.isValidVersion()) {
			Runnable runnable = new Runnable() {

				@Override
				public void run() {
					userInfo = UserInfoManager.getInstance().getUserInfo(
							userInfo.getUserId());
					__updateUI(userItemView);
				}
			};
			UserInfoManager.getInstance().requestUserInfo(
					this.userInfo.getUserId(), runnable);
		}

		// The current data is shown at once; a requested refresh repaints the row later.
		__updateUI(userItemView);
	}

	final void __updateUI(BTBuzzPrivacyListItemUIView view) {
		if (view.getTag() == null || !view.getTag().equals(userInfo.getUserId())) {
			return;
		}
		view.setUserInfo(userInfo);
	}
}
