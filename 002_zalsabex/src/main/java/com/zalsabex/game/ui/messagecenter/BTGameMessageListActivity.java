/*
 * Activity whose whole screen is a BTGameMessageListView, set as the content view after the base
 * class builds its UI.
 */
package com.zalsabex.game.ui.messagecenter;

import android.os.Bundle;

import com.zalsabex.game.ui.BTBaseGameActivity;

public class BTGameMessageListActivity extends BTBaseGameActivity{
    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        
        setContentView(new BTGameMessageListView(this));
        
    }
}
