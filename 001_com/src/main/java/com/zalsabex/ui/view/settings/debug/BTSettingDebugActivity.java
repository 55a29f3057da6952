/*
 * Hosts the debug settings screen: after the base UI build it sets a new BTSettingDebugView as the
 * whole content.
 */
package com.zalsabex.ui.view.settings.debug;

import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

public class BTSettingDebugActivity extends BBBaseActionActivity {
    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        setContentView(new BTSettingDebugView(this));
    }
}
