/*
 * Hosts a BTDiscussionListView as an activity. Both start methods launch it for a result with
 * request code 1060. The view receives a back-to-browser flag read from the launching intent.
 */
package com.zalsabex.ui.view.chat.create.discussion;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

public class BTDiscussionListActivity extends BBBaseActionActivity
{
    public static void start(Activity fromActivity)
    {
        fromActivity.startActivityForResult(new Intent(fromActivity, BTDiscussionListActivity.class), 1060);
    }

    public static void startBackToBrowser(Activity fromActivity, boolean isBackToBrowser)
    {
        Intent intent = new Intent(fromActivity, BTDiscussionListActivity.class);
        // The extra key must match the one read in _onUIBuild. start() omits it, so the flag there
        // falls back to false.
        intent.putExtra("back_to_browser", isBackToBrowser);
        fromActivity.startActivityForResult(intent, 1060);
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState)
    {
        super._onUIBuild(savedInstanceState);
        BTDiscussionListView view = new BTDiscussionListView(this);
        view.setIsBackToBrowser(this.getIntent().getBooleanExtra("back_to_browser", false));
        setContentView(view);
    }
}
