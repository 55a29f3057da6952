/*
 * Screen activity whose UI hook, after the parent's build step, shows a BTGameManageView.
 */
package com.zalsabex.game.ui;

import android.os.Bundle;

public class BTGameManageActivity extends BTBaseGameActivity {
    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        setContentView(new BTGameManageView(this));
    }

}
