/*
 * Hosts the discussion settings screen. Callers open it with startDiscussionConfig, which packs
 * the discussion id into the intent extras and starts it for a result with REQUEST_CODE. When the
 * UI is built, the id is read back and a BTDiscussionConfigView is installed for it.
 */
package com.zalsabex.ui.view.chat.discussion;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.util.AppLog;
import com.veltenex.ui.base.BBBaseActionActivity;

public class BTDiscussionConfigActivity extends BBBaseActionActivity {
	
	/**
	 * The request code that callers match in onActivityResult when this screen returns.
	 */
	public static int REQUEST_CODE = 21;
	
	public static void startDiscussionConfig(Activity activity, long discussionId) {
		Intent intent = new Intent();
		intent.setClass(activity, BTDiscussionConfigActivity.class);

		Bundle b = new Bundle();
		b.putLong(DISCUSSION_ID_BUNDLE_KEY, discussionId);
		
		intent.putExtras(b);
		activity.startActivityForResult(intent, REQUEST_CODE);
	}
	
    // /////////////////////////////////////////////////////////////////////////////////////
    // CONST
    private static String DISCUSSION_ID_BUNDLE_KEY = "discussion_id_bundle";

    // /////////////////////////////////////////////////////////////////////////////////////
    // DATA MEMBER

    private long    discussionId = 0;

    // /////////////////////////////////////////////////////////////////////////////////////
    // BEHAVIOR

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);

        Bundle bundle = this.getIntent().getExtras();

        // Intent extras are checked first; the saved instance state is consulted only when the
        // extras lack the key.
        if (bundle != null && bundle.containsKey(DISCUSSION_ID_BUNDLE_KEY)) {
            this.discussionId = bundle.getLong(DISCUSSION_ID_BUNDLE_KEY);
        } else if(savedInstanceState.containsKey(DISCUSSION_ID_BUNDLE_KEY)) {
            this.discussionId = savedInstanceState.getLong(DISCUSSION_ID_BUNDLE_KEY);
        }

        // A value of 0 means no id was found in either bundle.
        if (this.discussionId == 0) {
            AppLog.error("no discussion id found in bundle");
            this.finish();
        }

        this.setContentView(new BTDiscussionConfigView(this, this.discussionId));
    }
}
