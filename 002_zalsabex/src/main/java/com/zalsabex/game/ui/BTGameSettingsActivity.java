/*
 * Screen activity that, once the parent build step finishes, fills itself with a
 * BTGameSettingsView.
 */
package com.zalsabex.game.ui;

import android.os.Bundle;

public class BTGameSettingsActivity extends BTBaseGameActivity {

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        setContentView(new BTGameSettingsView(this));
    }
}
