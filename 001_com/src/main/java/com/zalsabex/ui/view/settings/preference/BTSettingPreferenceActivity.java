/*
 * Hosts the preferences screen by building a BTSettingPreferenceView on this activity after the
 * base UI build has run.
 */
package com.zalsabex.ui.view.settings.preference;

import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

public class BTSettingPreferenceActivity extends BBBaseActionActivity {
    @Override
    protected void _onUIBuild(Bundle savedState) {
        super._onUIBuild(savedState);
        setContentView(new BTSettingPreferenceView(BTSettingPreferenceActivity.this));
    }
}
