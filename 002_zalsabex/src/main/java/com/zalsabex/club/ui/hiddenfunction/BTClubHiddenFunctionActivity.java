/*
 * Activity whose whole screen is a BTClubHiddenFunctionView built during UI setup.
 */
package com.zalsabex.club.ui.hiddenfunction;

import android.os.Bundle;

import com.zalsabex.club.ui.BTClubBaseActivity;

public class BTClubHiddenFunctionActivity extends BTClubBaseActivity {

    @Override
    protected void _onUIBuild(Bundle savedInstance) {
        // Base setup runs before the content view is set.
        super._onUIBuild(savedInstance);
        this.setContentView(new BTClubHiddenFunctionView(this));
    }
}
