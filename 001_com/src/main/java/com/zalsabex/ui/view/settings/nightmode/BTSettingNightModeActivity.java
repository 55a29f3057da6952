/*
 * Hosts the night-mode settings screen, setting a new BTSettingNightModeView as its content once
 * the base class has built the UI.
 */
package com.zalsabex.ui.view.settings.nightmode;

import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

public class BTSettingNightModeActivity extends BBBaseActionActivity {

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);

        setContentView(new BTSettingNightModeView(this));
    }
}
