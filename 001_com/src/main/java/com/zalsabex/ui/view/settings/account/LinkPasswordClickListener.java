/*
 * Opens BTLinkPasswordActivity from the account settings view on every tap, through the view's own
 * startActivity helper.
 */
package com.zalsabex.ui.view.settings.account;

import android.view.View;

final class LinkPasswordClickListener implements View.OnClickListener {
	
	final BTSettingAccountView view;

	LinkPasswordClickListener(BTSettingAccountView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
        this.view.startActivity(BTLinkPasswordActivity.class);
	}

}
