/*
 * Runs after UserInfoManager answers a request made in SelectableBuddyItem.onBindData, re-reading
 * that buddy's user info and writing name, avatar and signature into the cell, hiding the
 * signature when it is empty.
 */
package com.zalsabex.ui.view.buddy.mselection.cell;

import android.text.TextUtils;
import android.view.View;

import com.zalsabex.ui.view.contact.item.BuddyItem;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.media.UserInfoManager;

final class AvatarRefreshTask implements Runnable {
	final SelectableBuddyItem item;

	AvatarRefreshTask(final SelectableBuddyItem this_) {
		this.item = this_;
	}

	@Override
	public final void run() {
		BuddyItem buddyItem = ((BuddyItem) item.getData());
		BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfo(buddyItem.getBuddyInfo().getUserId());
		// The weak reference is empty once the cell was rebound or collected, and then nothing is
		// written.
		if (item.cellRef.get() != null) {
			item.cellRef.get().nameLabel.setText(userInfo.getDisplayName());
			item.cellRef.get().avatarView.setAvatarId(userInfo.getAvatar());
			String signature = userInfo.getSignature();
			if (TextUtils.isEmpty(signature)) {
				item.cellRef.get().signatureLabel.setVisibility(View.GONE);
			} else {
				item.cellRef.get().signatureLabel.setVisibility(View.VISIBLE);
				item.cellRef.get().signatureLabel.setText(signature);
			}
		}
	}
}
