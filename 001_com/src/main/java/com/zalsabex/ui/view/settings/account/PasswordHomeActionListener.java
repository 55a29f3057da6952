/*
 * Home action for the password page: it hides the soft keyboard from whichever input field has
 * focus, then finishes the page.
 */
package com.zalsabex.ui.view.settings.account;

import android.view.View;

import com.veltenex.ui.control.InputMethodUtil;

final class PasswordHomeActionListener implements View.OnClickListener {
	
	final PasswordChangeView page;

	PasswordHomeActionListener(PasswordChangeView page) {
		this.page = page;
	}

	@Override
	public final void onClick(View v) {
        // Only one field's keyboard is hidden; if neither field has focus, no hide call is made
        // before finishing.
        if (page.passwordField.isFocused()) {
            InputMethodUtil.hideSoftInput(page.passwordField);
        }else if (page.confirmField.isFocused()) {
            InputMethodUtil.hideSoftInput(page.confirmField);
        }
        page.finishActivity();
	}

}
