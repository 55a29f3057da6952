/*
 * Placeholder row shown first in the recent list when the user's customised id is made only of
 * digits. It inflates the change-id reminder layout and opens the change-id screen when clicked.
 */
package com.zalsabex.ui.view.recent;

import android.content.Context;
import android.content.Intent;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.recent.cell.RecentPlaceholderCell;
import com.zalsabex.ui.view.settings.profile.BTChangeIDActivity;

final class ChangeIdReminderHost extends RecentPlaceholderCell {

	final RecentHostSection owner;
	
	ChangeIdReminderHost(RecentHostSection owner) {
		this.owner = owner;
	}
	
	@Override
	protected final int _getViewResId() {
		return R.layout.bt_change_beetalkid_reminder;
	}

	@Override
	public final void onClick(Context context) {
		context.startActivity(new Intent(context, BTChangeIDActivity.class));
	}
	
}
