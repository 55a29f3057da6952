/*
 * Activity that hosts the add-member screen. start packs a discussion id into the launch intent.
 * _onUIBuild reads the id back and builds a BTDiscussionMemberAddView for it. onDestroy releases
 * that view before the base class tears down.
 */
package com.zalsabex.ui.view.chat.discussion.members;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;
import com.veltenex.util.AppLog;

public class BTDiscussionMemberAddActivity extends BBBaseActionActivity {
    private BTDiscussionMemberAddView view;

    public static void start(Context context, long l) {
        Intent intent;
        intent = new Intent();
        intent.setClass(context, BTDiscussionMemberAddActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("discussionid", l);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void _onUIBuild(Bundle bundle) {
        Bundle bundle2 = getIntent().getExtras();
        // Stays zero if neither bundle holds the key. The intent extras are read first, and the
        // saved bundle only when they lack the id.
        long l = 0L;
        if (bundle2 != null && bundle2.containsKey("discussionid"))
            l = bundle2.getLong("discussionid");
        else if (bundle.containsKey("discussionid"))
            l = bundle.getLong("discussionid");
        // Zero means no usable id was found in either bundle.
        if (l == 0L) {
            AppLog.error("no discussion id found in bundle");
            finish();
        }
        super._onUIBuild(bundle);
        view = new BTDiscussionMemberAddView(this, l);
        setContentView(view);
    }

    @Override
    protected void onDestroy() {
        if (view != null) {
            // Lets the view drop its listeners and bus subscriptions; clearing the field prevents
            // a second release.
            view.onDestroy();
            view = null;
        }
        super.onDestroy();
    }
}
