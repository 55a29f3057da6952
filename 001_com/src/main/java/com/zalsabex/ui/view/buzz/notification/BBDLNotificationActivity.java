/*
 * Runs the base activity's UI build, then sets a new BBDLNotificationView, made with this
 * activity, as the whole screen content.
 */
package com.zalsabex.ui.view.buzz.notification;

import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

public class BBDLNotificationActivity extends BBBaseActionActivity {

    @Override protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        setContentView(new BBDLNotificationView(this));
    }
}
