/*
 * One list row per user. onBindData tags the row with the user id and binds it; when the cached
 * user version is invalid, it also requests fresh info, which ShareUserRefreshTask binds later
 * through bindRow.
 */
package com.zalsabex.ui.view.buzz.post.privacy;

import android.content.Context;
import android.view.View;

import com.veltenex.bean.BBUserInfo;
import com.veltenex.media.UserInfoManager;
import com.veltenex.ui.base.BaseItem;

public final class ShareUserItem extends BaseItem<BBUserInfo> {

	@Override
	public final int getItemViewType() {
		return 0;
	}

	BBUserInfo user;
	
	@Override
	protected int _getViewResId() {
		return 0;
	}

	@Override
	public View createUI(Context context) {
		return new UserRowView(context);
	}

	@Override
	public void onBindData(View view) {
		final UserRowView v = (UserRowView) view;
		user = m_data;
		// the cached user info may be outdated, so refresh it when its
		// version is not valid
		view.setTag(user.getUserId());
		if (!user.isValidVersion()) {
			UserInfoManager.getInstance().requestUserInfo(user.getUserId(),
					new ShareUserRefreshTask(this, v));
		}
		bindRow(v);
	}

	@Override
	public boolean isRightView(View v) {
		return (v instanceof UserRowView);
	}

	final void bindRow(UserRowView row) {
		final Object tag = row.getTag();
		// A recycled row may now carry another user's id; this tag check stops a late refresh from
		// overwriting it.
		if (tag != null && tag.equals(user.getUserId())) {
			row.bind(user);
		}
	}
}
