/*
 * Activity that shows a multi-select view over recent chats, built in _onUIBuild after the base
 * activity's own UI setup has run.
 */
package com.zalsabex.ui.view.recent.selection;

import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

public class BBRecentMultiSelectActivity extends BBBaseActionActivity {

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        BBRecentMultiSelectView selectView = new BBRecentMultiSelectView(this);
        setContentView(selectView);
    }
}
