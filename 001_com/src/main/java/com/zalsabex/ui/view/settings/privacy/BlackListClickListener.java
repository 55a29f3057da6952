/*
 * Opens the blacklist editor from the privacy screen; its result returns under request code 1304.
 */
package com.zalsabex.ui.view.settings.privacy;

import android.view.View;

final class BlackListClickListener implements View.OnClickListener {
	final BTSettingPrivacyView view;
	
	BlackListClickListener(BTSettingPrivacyView v) {
		view = v;
	}

	@Override
	public final void onClick(View arg0) {
		BTBlackListUserActivity.launch(view.getActivity());
	}
}
