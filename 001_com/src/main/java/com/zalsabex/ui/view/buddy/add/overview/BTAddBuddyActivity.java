/*
 * Activity whose UI build runs the base build first and then sets the add-friends option view as
 * its content.
 */
package com.zalsabex.ui.view.buddy.add.overview;

import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

public class BTAddBuddyActivity extends BBBaseActionActivity
{
    @Override
    protected void _onUIBuild(Bundle bundle)
    {

        super._onUIBuild(bundle);
        setContentView(new BTAddBuddyActivity$BTAddBuddyView(this));
    }
}
