/*
 * Hosts the notification settings screen, setting a new BTSettingNotificationView as its content
 * once the base class has built the UI.
 */
package com.zalsabex.ui.view.settings.notification;

import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

public class BTSettingNotificationActivity extends BBBaseActionActivity {
    
    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);

        setContentView(new BTSettingNotificationView(this));
    }

}
