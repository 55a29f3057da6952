package com.zalsabex.bars.ui.hiddenfunction;

import android.os.Bundle;

import com.zalsabex.bars.ui.BTBarBaseActivity;

/**
 * Screen that hosts the forum console view as its whole content; the settings' bar debug row
 * opens it.
 */
public class BTBarHiddenFunctionActivity extends BTBarBaseActivity {

    @Override
    protected void _onUIBuild(Bundle savedInstance) {
        super._onUIBuild(savedInstance);
        // A null state makes the view start from a fresh one.
        this.setContentView(new BTBarHiddenFunctionView(this, null));
    }
}
