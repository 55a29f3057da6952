/*
 * Opens BTLinkFacebookActivity from the account settings view on every tap, with no throttling.
 */
package com.zalsabex.ui.view.settings.account;

import android.view.View;

final class LinkFacebookClickListener implements View.OnClickListener {
	
	final BTSettingAccountView view;

	LinkFacebookClickListener(BTSettingAccountView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
        this.view.startActivity(BTLinkFacebookActivity.class);
	}

}
