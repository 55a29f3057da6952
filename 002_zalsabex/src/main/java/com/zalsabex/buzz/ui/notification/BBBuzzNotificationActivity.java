/*
 * Hosts a BBBuzzNotificationView as the whole content of an action activity once the base class
 * has built its UI.
 */
package com.zalsabex.buzz.ui.notification;

import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

public class BBBuzzNotificationActivity extends BBBaseActionActivity {
    @Override
    protected void _onUIBuild(Bundle data) {
        super._onUIBuild(data);
        setContentView(new BBBuzzNotificationView(this));
    }
}
