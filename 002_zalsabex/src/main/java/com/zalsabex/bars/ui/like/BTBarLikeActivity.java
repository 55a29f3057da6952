/*
 * Opens a screen listing who liked a bar thread: navigateToBarLikeActivity puts the thread id into
 * the intent, and _onUIBuild reads it back and shows a BTBarLikeListView for it.
 */
package com.zalsabex.bars.ui.like;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.bars.R;
import com.zalsabex.bars.ui.BTBarBaseActivity;
import com.veltenex.manager.ui.ToastHelper;

public class BTBarLikeActivity extends BTBarBaseActivity {
    private static final String BUNDLE_KEY_THREAD_ID = "thread_id";
    
    public static void navigateToBarLikeActivity(Context context, long threadId) {
        Intent intent = new Intent(context, BTBarLikeActivity.class);
        intent.putExtra(BUNDLE_KEY_THREAD_ID, threadId);
        context.startActivity(intent);
    }
    
    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        // A missing id falls back to -1; only positive ids build the list, and anything else shows
        // an error toast and sets no content view.
        long threadId = getIntent().getExtras().getLong(BUNDLE_KEY_THREAD_ID, -1);
        if (threadId > 0) {
            BTBarLikeListView contentView = new BTBarLikeListView(this, threadId);
            setContentView(contentView);
        } else {
            ToastHelper.show(R.string.alert_error);
        }
    }
}
