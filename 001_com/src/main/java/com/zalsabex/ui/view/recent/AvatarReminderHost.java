/*
 * Placeholder row that RecentHostSection puts at the top of the recent list when the cover value
 * is 0 or 1. It inflates the change-avatar reminder layout, and a click opens profile settings
 * with the avatar-selection extra set to true.
 */
package com.zalsabex.ui.view.recent;

import android.content.Context;
import android.content.Intent;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.recent.cell.RecentPlaceholderCell;
import com.zalsabex.ui.view.settings.profile.BTSettingProfileActivity;

final class AvatarReminderHost extends RecentPlaceholderCell {

	final RecentHostSection owner;
	
	AvatarReminderHost(RecentHostSection owner) {
		this.owner = owner;
	}
	
	@Override
	protected final int _getViewResId() {
		return R.layout.bt_change_avatar_reminder;
	}

	@Override
	public final void onClick(Context context) {
		Intent i = new Intent(context, BTSettingProfileActivity.class);
		i.putExtra("show_avatar_selection", true);
		context.startActivity(i);
	}
	
}
