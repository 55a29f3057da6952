/*
 * Opens a mentioned user's page for the stored userId: BTUserInfoActivity when the control's
 * clickToUser is true, otherwise BTBuzzTimeLineActivity.
 */
package com.zalsabex.buzz.ui;

import android.view.View;

import com.zalsabex.ui.view.buzz.timeline.BTBuzzTimeLineActivity;
import com.zalsabex.ui.view.profile.BTUserInfoActivity;

class MentionUserClickListener implements View.OnClickListener {

	final BBMentionUserControl control;
	final int userId;

	MentionUserClickListener(BBMentionUserControl control, int userId) {
		this.control = control;
		this.userId = userId;
	}

	@Override
	public void onClick(View v) {
		if (control.clickToUser)
			BTUserInfoActivity.launch(control.getContext(), userId);
		else
			BTBuzzTimeLineActivity.start(control.getContext(), userId);
	}
}
