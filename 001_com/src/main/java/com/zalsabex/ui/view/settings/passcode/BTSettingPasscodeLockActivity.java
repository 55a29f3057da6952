/*
 * Hosts the passcode lock settings screen by building a BTSettingPasscodeLockView on this activity
 * after the base UI build has run.
 */
package com.zalsabex.ui.view.settings.passcode;

import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

public class BTSettingPasscodeLockActivity extends BBBaseActionActivity {
    @Override
    protected void _onUIBuild(Bundle savedState) {
        super._onUIBuild(savedState);
        setContentView(new BTSettingPasscodeLockView(BTSettingPasscodeLockActivity.this));
    }
}
