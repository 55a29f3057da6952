/*
 * A callback given to UserInfoManager.requestUserInfo by UserContactCell.onBindData. When it runs,
 * it writes the user's fresh name, service flag and avatar into the row view. It does this only if
 * the view still shows the same user.
 */
package com.zalsabex.ui.view.contact.cell;

import com.veltenex.bean.BBUserInfo;
import com.veltenex.media.UserInfoManager;

final class RefreshUserTask implements Runnable {
	final UserContactCell cell;
	final UserContactCellUI cellView;
	final Integer userId;

	RefreshUserTask(UserContactCell userContactCell, UserContactCellUI userContactCellUI,
			Integer id) {
		this.cell = userContactCell;
		this.cellView = userContactCellUI;
		this.userId = id;
	}

	@Override
	public final void run() {

		// The view's tag is set to the user id on each bind. If the view has since been recycled
		// for another user, the tags differ and nothing is written. Integer.equals compares by
		// value.
		if (this.cellView.getTag() != null
				&& this.cellView.getTag().equals(userId)) {

			BBUserInfo user = UserInfoManager.getInstance().getUserInfo(
					userId.intValue());

			cellView.nameView.setText(user.getDisplayName());
			cellView.avatarView.setPublicAvatarType(user.isService());
	        cellView.avatarView.setAvatarId(UserInfoManager.getInstance().getUserInfo(user.getUserId()).getAvatar());
		}
	}
}
