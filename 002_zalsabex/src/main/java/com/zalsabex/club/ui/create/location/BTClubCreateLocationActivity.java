/*
 * Activity whose UI-build step first runs the base build, then makes a new
 * BTClubCreateLocationView bound to itself its whole content.
 */
package com.zalsabex.club.ui.create.location;

import android.os.Bundle;

import com.veltenex.ui.base.BBFragmentActivity;

public class BTClubCreateLocationActivity extends BBFragmentActivity
{
    @Override
    protected void _onUIBuild(Bundle extra)
    {
        super._onUIBuild(extra);
        BTClubCreateLocationView view = new BTClubCreateLocationView(this);
        setContentView(view);
    }
}
