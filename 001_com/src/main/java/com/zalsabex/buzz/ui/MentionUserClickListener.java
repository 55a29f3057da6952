package com.zalsabex.buzz.ui;

import android.view.View;

import com.veltenex.manager.helper.UserNavigator;

class MentionUserClickListener implements View.OnClickListener {

	final BBMentionUserControl control;
	final int userId;

	MentionUserClickListener(BBMentionUserControl control, int userId) {
		this.control = control;
		this.userId = userId;
	}

	@Override
	public void onClick(View v) {
		// Depending on the control's clickToUser, a tap opens the mentioned user's profile or that
		// user's buzz page.
		if (control.clickToUser)
			UserNavigator.showUserProfile(control.getContext(), userId);
		else
			UserNavigator.showUserBuzz(control.getContext(), userId);
	}
}
