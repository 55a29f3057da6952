/*
 * Runs when the search timer fires before any result arrives: it hides the wait overlay, shows a
 * network error toast and closes the activity.
 */
package com.zalsabex.club.ui.clublist;

import com.zalsabex.club.R;
import com.veltenex.manager.ui.ToastHelper;

class SearchTimeoutTask implements Runnable {
	final ClubListActivity activity;

	SearchTimeoutTask(ClubListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity._hideOp();
		ToastHelper.showMessageRes(R.string.hud_error_network);
		activity.finish();
	}
}
