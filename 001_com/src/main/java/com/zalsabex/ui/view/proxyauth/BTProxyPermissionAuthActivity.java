/*
 * Hosts the permission screen; BTProxyPermissionAuthView reads this activity's extras and sets its
 * result.
 */
package com.zalsabex.ui.view.proxyauth;

import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

public class BTProxyPermissionAuthActivity extends BBBaseActionActivity
{
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(new BTProxyPermissionAuthView(this));
    }
}
