/*
 * Activity host whose UI build step sets the auto-update settings view as its whole content.
 */
package com.zalsabex.ui.view.settings.update;

import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

public class BTSettingUpdateActivity extends BBBaseActionActivity {

    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        setContentView(new AutoUpdateSettingView(this));
    }
}
