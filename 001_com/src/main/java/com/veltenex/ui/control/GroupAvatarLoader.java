/*
 * Runnable that fetches the group avatar bitmap from GroupAvatarManager using the control's
 * groupId and sets it on the control; if no bitmap is found, nothing changes.
 */
package com.veltenex.ui.control;

import android.graphics.Bitmap;

import com.veltenex.media.GroupAvatarManager;

final class GroupAvatarLoader implements Runnable {
	final BBGroupAvatarControl control;

	GroupAvatarLoader(BBGroupAvatarControl control) {
		this.control = control;
	}

	@Override
	public final void run() {
		Bitmap groupAvatar = GroupAvatarManager.getInstance().getGroupAvatar(Long.valueOf(control.groupId));
		if (groupAvatar != null)
			control.setImageBitmap(groupAvatar);
	}
}
