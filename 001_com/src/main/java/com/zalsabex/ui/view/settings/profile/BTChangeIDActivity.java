/*
 * Activity whose whole content is a BTChangeIDView, built in _onUIBuild and released in onDestroy.
 */
package com.zalsabex.ui.view.settings.profile;

import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

public class BTChangeIDActivity extends BBBaseActionActivity
{
    BTChangeIDView idView;

    @Override
    protected void _onUIBuild(Bundle state) {
        super._onUIBuild(state);
        idView = new BTChangeIDView(this);
        setContentView(idView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        idView = null;
    }
}
