/*
 * Activity whose screen is a BTBarNotificationView, set once the base class has run its own UI
 * build step.
 */
package com.zalsabex.bars.ui.notification;

import android.os.Bundle;

import com.zalsabex.bars.ui.BTBarBaseActivity;

public class BTBarNotificationActivity extends BTBarBaseActivity
{
    @Override
    protected void _onUIBuild(Bundle savedInstanceState)
    {
        super._onUIBuild(savedInstanceState);

        setContentView(new BTBarNotificationView(this));
    }
}
