/*
 * Opens the chat background picker for one conversation. start packs the conversation id and a
 * second value into extras, and _onUIBuild reads them back, trying intent extras first and then
 * saved state. It finishes at once when no id is found and otherwise shows a
 * BBBackgroundSelectView built from the two values.
 */
package com.zalsabex.ui.view.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.util.AppLog;
import com.veltenex.ui.base.BBBaseImageActionActivity;

public class BBBackgroundSelectActivity extends BBBaseImageActionActivity {
	private int sessionId;
	private long userId;
	@Override
	protected void _onUIBuild(Bundle savedInstanceState) {
		super._onUIBuild(savedInstanceState);
		Bundle extras = getIntent().getExtras();
		// Intent extras win over saved state. Each branch is taken only when "userid" is present,
		// so a missing key falls through to the next source instead of yielding 0.
		if (extras != null && extras.containsKey("userid")) {
			this.userId = extras.getLong("userid");
			this.sessionId = extras.getInt("sessionid");
		}
		else if(savedInstanceState != null && savedInstanceState.containsKey("userid")) {
			this.userId = savedInstanceState.getLong("userid");
			this.sessionId = savedInstanceState.getInt("sessionid");
		}
		
		AppLog.d("updateBackgroundImage for group id at init  %d", this.userId);
		
		if(this.userId == 0) {
			AppLog.error("no user id found in bundle");
			finish();
			return;
		}
		
		// The view reads its third argument as the chat type, so the "sessionid" value picks the
		// config store: 0 for user, 1 for group, 2 for club.
		setContentView(new BBBackgroundSelectView(this, this.userId, this.sessionId));
	}
	
	
	public static void start(final Context context, long conversationId, int sessionId) {
		Intent intent = new Intent();
        intent.setClass(context, BBBackgroundSelectActivity.class);        
        
        Bundle bundle = new Bundle();
        bundle.putLong("userid", conversationId);
        bundle.putInt("sessionid", sessionId);
        intent.putExtras(bundle);
        
        context.startActivity(intent);
	}
}
