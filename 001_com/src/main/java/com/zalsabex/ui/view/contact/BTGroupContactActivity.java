/*
 * Activity whose UI is a GroupContactView, built in _onUIBuild after the base step, with this
 * activity passed as both owner and context.
 */
package com.zalsabex.ui.view.contact;

import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

public class BTGroupContactActivity extends BBBaseActionActivity
{
    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        this.setContentView(new GroupContactView(this, this));
    }
}
