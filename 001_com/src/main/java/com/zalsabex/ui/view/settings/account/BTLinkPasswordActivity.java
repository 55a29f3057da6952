/*
 * Hosts the password-setting view. When started with the "force_set_password" extra set to true,
 * it ignores the back button, so the screen cannot be left that way.
 */
package com.zalsabex.ui.view.settings.account;

import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

public class BTLinkPasswordActivity extends BBBaseActionActivity {
    boolean forcePassword = false;

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        forcePassword = getIntent().getBooleanExtra(
                "force_set_password", false);
        setContentView(new PasswordChangeView(this, this));
    }

    @Override
    public void onBackPressed() {
        if (!forcePassword) {
            super.onBackPressed();
        }
    }
}
