/*
 * Hosts the account settings view and sets two password spots in PasswordManager to 1 each time
 * the UI is built. Activity results are forwarded to SessionManager and then logged with their
 * request code, result code and data.
 */
package com.zalsabex.ui.view.settings.account;

import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.contact.PasswordManager;
import com.zalsabex.facebook.SessionManager;
import com.veltenex.ui.base.BBBaseActionActivity;
import com.veltenex.util.AppLog;

public class BTSettingAccountActivity extends BBBaseActionActivity {
	@Override
	protected void _onUIBuild(Bundle savedInstanceState) {
		super._onUIBuild(savedInstanceState);
		setContentView(new BTSettingAccountView(this));
		PasswordManager.getInstance()._setInt("pw_account_spot", 1);
		PasswordManager.getInstance()._setInt("pw_setting_spot", 1);
	}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SessionManager.getInstance().onActivityResult2(this, requestCode, resultCode, data);
        AppLog.info("BTSettingAccountActivity onActivityResult %d %d %s", requestCode, resultCode, data);
    }
}
