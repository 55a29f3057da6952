/*
 * Builds an activity whose whole UI is one BTBuzzTabView, created after the base build step and
 * given the content id before it becomes the content view.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import android.os.Bundle;

import com.zalsabex.app.mm.R;
import com.veltenex.ui.base.BBBaseActionActivity;

public class BTBuzzTabActivity extends BBBaseActionActivity {
    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        BTBuzzTabView buzzTabView = new BTBuzzTabView(this);
        buzzTabView.setId(R.id.content);
        setContentView(buzzTabView);
    }
}
