/*
 * Opens the list of users who liked a thread: navigateToBarLikeActivity puts the thread id in the
 * intent, and _onUIBuild reads it back and shows the list for a positive id.
 */
package com.zalsabex.bars.ui.like;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.bars.R;
import com.zalsabex.bars.ui.BTBarBaseActivity;
import com.veltenex.manager.ui.ToastHelper;

public class BTBarLikeActivity
extends BTBarBaseActivity {
    private static final String BUNDLE_KEY_THREAD_ID = "thread_id";

    public static void navigateToBarLikeActivity(Context context, long threadId) {
        Intent intent = new Intent(context, BTBarLikeActivity.class);
        intent.putExtra("thread_id", threadId);
        context.startActivity(intent);
    }

    @Override
    protected void _onUIBuild(Bundle bundle) {
        super._onUIBuild(bundle);
        // A missing extra reads as -1. Any id of 0 or less only shows an error toast and sets no
        // content view.
        long threadId = this.getIntent().getExtras().getLong("thread_id", -1);
        if (threadId > 0) {
            this.setContentView(new BTBarLikeListView(this, threadId));
            return;
        }
        ToastHelper.showToast(R.string.alert_error);
    }
}
