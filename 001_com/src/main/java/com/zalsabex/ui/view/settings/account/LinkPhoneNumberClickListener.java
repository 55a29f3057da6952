/*
 * Opens the phone-number linking screen on every tap.
 */
package com.zalsabex.ui.view.settings.account;

import android.content.Intent;
import android.view.View;

import com.zalsabex.ui.view.settings.account.setphone.BTLinkPhoneNumberActivity;

final class LinkPhoneNumberClickListener implements View.OnClickListener {
	
	final BTSettingAccountView view;

	LinkPhoneNumberClickListener(BTSettingAccountView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
        // Unlike the sibling listeners, this builds an explicit Intent and starts it from the
        // view's host activity instead of the view's startActivity helper.
        Intent intent = new Intent(this.view.getActivity(), BTLinkPhoneNumberActivity.class);
        this.view.getActivity().startActivity(intent);
	}

}
