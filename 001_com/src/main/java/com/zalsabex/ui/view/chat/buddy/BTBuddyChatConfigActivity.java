/*
 * Opens the chat options screen for one buddy. start() puts the user id into the intent extras
 * under "userid". _onUIBuild reads that id back, falling back to the saved instance state, then
 * shows a BTBuddyChatConfigView for it. An id of 0 counts as missing and finishes the activity.
 */
package com.zalsabex.ui.view.chat.buddy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;
import com.veltenex.util.AppLog;

/**
 * chat config activity for buddy chat
 * allows user to change the buddy chat related config, eg. background, notification
 */
public class BTBuddyChatConfigActivity extends BBBaseActionActivity {
    /**
     * A value of 0 means no id was found in either bundle.
     */
    private int userId = 0;
    
    public static void start(Context context, int userId) {
        Intent intent = new Intent();
        intent.setClass(context, BTBuddyChatConfigActivity.class);
        Bundle data = new Bundle();
        data.putInt("userid", userId);
        intent.putExtras(data);
        context.startActivity(intent);
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        Bundle data = getIntent().getExtras();
        // Intent extras win over saved state, and both bundles are read with the same "userid"
        // key.
        if (data != null && data.containsKey("userid")){
            userId = data.getInt("userid");
        }
        else if (savedInstanceState != null && savedInstanceState.containsKey("userid")) {
            userId = savedInstanceState.getInt("userid");
        }
        if (userId == 0) {
            AppLog.error("no user id found in bundle");
            finish();
        }
        setContentView(new BTBuddyChatConfigView(this, this.userId));
    }
}
