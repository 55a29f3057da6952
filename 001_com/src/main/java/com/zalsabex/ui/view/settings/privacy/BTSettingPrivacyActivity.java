/*
 * Activity that shows the privacy settings screen; all behaviour lives in BTSettingPrivacyView,
 * which it sets as its content view.
 */
package com.zalsabex.ui.view.settings.privacy;

import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

public class BTSettingPrivacyActivity extends BBBaseActionActivity {
    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        BTSettingPrivacyView myView = new BTSettingPrivacyView(this);
        setContentView(myView);
    }
}
