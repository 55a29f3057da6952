/*
 * Opens the recent-items multi-select screen from the privacy export button, without asking for a
 * result.
 */
package com.zalsabex.ui.view.settings.privacy;

import android.view.View;

import com.zalsabex.ui.view.recent.selection.BBRecentMultiSelectActivity;

final class ExportClickListener implements View.OnClickListener {
	final BTSettingPrivacyView view;
	
	ExportClickListener(BTSettingPrivacyView action) {
		view = action;
	}

	@Override
	public final void onClick(View arg0) {
		view.startActivity(BBRecentMultiSelectActivity.class);
	}
}
