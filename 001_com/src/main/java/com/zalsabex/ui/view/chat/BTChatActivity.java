/*
 * Hosts one chat screen, picking the view from the "chat_type" extra (1 buddy, 2 discussion, 3
 * public account, 4 club) and the conversation id stored under "userid". The static starters fill
 * those extras plus "is_forwarding" and set FLAG_ACTIVITY_CLEAR_TOP; the ForResult variants always
 * mark forwarding and use request code 77. _onUIBuild resolves the extras, builds the view and
 * finishes on a zero id or an unknown type. onNewIntent tears the old view down and runs the same
 * build again. The result callback is attached to the shared GalleryPicker on create and on
 * resume, and cleared on destroy.
 */
package com.zalsabex.ui.view.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;

import com.zalsabex.ui.view.chat.buddy.BTBuddyChatView;
import com.zalsabex.ui.view.chat.discussion.BTDiscussionChatView;
import com.zalsabex.ui.view.chat.discussion.BTDiscussionConfigActivity;
import com.zalsabex.ui.view.chat.publicaccount.BTPublicAccountChatView;
import com.zalsabex.ui.view.club.BTClubChatView;
import com.zalsabex.ui.view.home.BTHomeMenuActivity;
import com.veltenex.util.AppLog;
import com.veltenex.util.BundleUtils;
import com.veltenex.media.ImageCache;
import com.veltenex.media.ChatHeadHelper;
import com.veltenex.data.chat.GalleryPicker;
import com.veltenex.ui.base.ActivityResultCallback;
import com.veltenex.ui.base.BBBaseImageActionActivity;

public class BTChatActivity extends BBBaseImageActionActivity {
	/**
	 * Set only after a chat view is built, so it stays 0 when the activity finishes for a bad
	 * request. onResume and onDestroy read it.
	 */
	private long sessionId = 0;
	private long chatType = 0;
	private ActivityResultCallback eventListener = new ChatActivityResultCallback(this);
	BTChatView chatView;
	
	 public static void startBuddyChat(final Context context,long buddyId) {
	 		Intent intent = new Intent();
		 	intent.setClass(context, BTChatActivity.class);
		
		 	Bundle b = new Bundle();
		 	b.putLong("userid", buddyId);
		 	// "chat_type" and "is_forwarding" are written with putInt and "userid" with putLong,
		 	// matching how readExtraId reads each key.
		 	b.putInt("chat_type", 1);
		 	b.putInt("is_forwarding", 0);
		 	// setFlags replaces any flags already on the intent, while the discussion and club
		 	// starters use addFlags. Here the intent is new, so both end with only CLEAR_TOP.
		 	intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		 	intent.putExtras(b);

		 	context.startActivity(intent);
	 	}
	 
	 public static void startPublicAccountChat(final Context context,long clubId) {
 		Intent intent = new Intent();
	 	intent.setClass(context, BTChatActivity.class);
	
	 	Bundle b = new Bundle();
	 	b.putLong("userid", clubId);
	 	b.putInt("chat_type", 3);
	 	b.putInt("is_forwarding", 0);
	 	intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	 	intent.putExtras(b);

	 	context.startActivity(intent);
	 }
	 
	/**
	 * Same as startDiscussionChat with forwarding off.
	 */
	public static void openDiscussionChat(final Context context, long groupid) {
		startDiscussionChat(context, groupid, false);
	}
	 
	 public static void startDiscussionChat(final Context context,long groupid, boolean isForwarding) {
		 Intent intent = new Intent();
		 intent.setClass(context, BTChatActivity.class);
		
		 Bundle b = new Bundle();
		 b.putLong("userid", groupid);
		 b.putInt("chat_type", 2);
		 if(isForwarding) {
			 b.putInt("is_forwarding", 1);
		 }
		 else {
			 b.putInt("is_forwarding", 0);			 
		 }
		 
		 intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		 intent.putExtras(b);

		 context.startActivity(intent);
	 }
	 
	 public static void startClubChat(final Context context, int clubId, boolean isForwarding)
	 {
		 Intent intent = new Intent();
		 intent.setClass(context, BTChatActivity.class);
		 
		 Bundle b = new Bundle();
		 b.putLong("userid", clubId);
		 b.putInt("chat_type", 4);
		 if(isForwarding) {
			 b.putInt("is_forwarding", 1);
		 }
		 else {
			 b.putInt("is_forwarding", 0);			 
		 }
		 
		 intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		 intent.putExtras(b);
		 
		 context.startActivity(intent); 
	 }
	 
	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final GalleryPicker picker = GalleryPicker.getInstance();
		// GalleryPicker is shared, so onResume attaches again. That points it back at this
		// activity after another screen, such as the background picker view, has attached its own
		// callback.
		picker.attach(this, this.eventListener);
		
		// Hardware volume keys adjust the voice call stream while this activity is in front.
		this.setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
	}
	 @Override protected void onResume() {
		 super.onResume();
		 final GalleryPicker picker = GalleryPicker.getInstance();
		 picker.attach(this, this.eventListener);
		 
		 ChatHeadHelper.deleteChatHeadMsg(this.sessionId);
	 }
	 
	@Override protected void _onUIBuild(Bundle savedState) {
		super._onUIBuild(savedState);

		long sessID = 0;
		long is_forwarding = 0;
		// The saved-state bundle is tried first. In onNewIntent this parameter is the new intent's
		// extras, so the new request is read here.
		if(savedState != null) {
			sessID = BundleUtils.getLongValue(savedState, "userid");
			this.chatType = BundleUtils.getIntOrDefault(savedState, "chat_type");
			is_forwarding = BundleUtils.getIntOrDefault(savedState, "is_forwarding");
		}
		
		// Falls back to the current intent when the bundle is null or gave a zero id. The type and
		// forwarding flag are then also taken from the intent, replacing any values read above.
		if(sessID == 0)
		{
			sessID = readExtraId(getIntent(), "userid", true);
			this.chatType = readExtraId(getIntent(), "chat_type", false);
			is_forwarding = readExtraId(getIntent(), "is_forwarding", false);
		}
		if (sessID==0){
			AppLog.error("CHAT sessionId=0. Exit.");
            finish();
		}
		else {
			if(this.chatType == 1) {
				// The buddy, public account and club views take the id narrowed to int; the
				// discussion view keeps the long.
				chatView = new BTBuddyChatView(this, (int)sessID);
			}
			else if(this.chatType == 2) {
				chatView = new BTDiscussionChatView(this, sessID);
			}
			else if(this.chatType == 3) {
				chatView = new BTPublicAccountChatView(this, (int)sessID);
			}
			else if(this.chatType == 4) {
				chatView = new BTClubChatView(this, (int)sessID);
			}
			
			// chatView is null here on a first build and after onNewIntent clears it, so null
			// means chat_type matched none of 1 to 4.
			if(chatView == null) {
				AppLog.error("Invalid session type %d. Exit.", this.chatType);
				finish();
			}
			else {
				this.sessionId = sessID;
				setContentView(chatView);
			
				// The cleanup runnable is posted to the view's message queue, so it runs after
				// this build returns rather than inside it.
				if(is_forwarding == 1) {
					chatView.post(new ActivityCleanupRunnable(this));
					
				}
			}
		}
	}
	/**
	 * Returns 0 when the intent has no extras or lacks the key. isLongContent must match how the
	 * value was stored: Bundle's typed getters return the default on a type mismatch, so reading
	 * "userid" with getInt would give 0 and end the activity.
	 */
	private static long readExtraId(Intent intent, String extraName, boolean isLongContent)
	{
		long id = 0;
		Bundle bundle = intent.getExtras();
		if(bundle==null)
		{
			AppLog.error("AttachUserId =NULL");
		}
		else if (bundle.containsKey(extraName))
		{
			if (isLongContent){
				id = bundle.getLong(extraName);
			}else{
				id = bundle.getInt(extraName);
			}
			AppLog.d("containsKey ok:%d", id);
		}
		else
		{
			AppLog.d("CHAT containsKey %s =NULL",extraName);
		}
		return id;
	}

	@Override protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// update our stored intent
		setIntent(intent);

		// check our request and rebuild ui
		if (!_isValidRequest()) {
			_restart(null);
		} else {
			// rebuild
			if (chatView != null) {
				chatView.onHideView();
				chatView.onDestroy();
				chatView = null;
			}

			clearActivityResultCallbacks();
			_onUIBuild(intent.getExtras());
		}
	}

	@Override protected void onDestroy() {
		AppLog.d("CHAT ============================>>:%d", this.sessionId);
		super.onDestroy();
		
		chatView = null;
		
		GalleryPicker picker = GalleryPicker.getInstance();
		// Unregisters this activity's callback from the shared picker before the reference is
		// dropped.
		picker.clearCallback(this.eventListener);
		this.eventListener = null;
		

		// Clears the shared image cache each time a chat closes (onReady evicts every entry).
		ImageCache.getInstance().onReady();
	}
	
	@Override protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		
		// Closes the chat when the discussion config screen reports success; other results get no
		// extra handling.
		if(requestCode == BTDiscussionConfigActivity.REQUEST_CODE && resultCode == RESULT_OK) {
			finish();
			return;
		}
	}
	
	public static void startDiscussionChatForResult(Activity activity,long groupid){
		Intent intent = new Intent();
		intent.setClass(activity, BTChatActivity.class);
		Bundle b = new Bundle();
        b.putLong("userid", groupid);
        b.putInt("chat_type", 2);
        b.putInt("is_forwarding", 1);
        
        intent.putExtras(b);
        final int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP;
        intent.setFlags(flags);
        // Forwarding starts always set "is_forwarding" to 1, which makes _onUIBuild post an
        // ActivityCleanupRunnable once the view is set. The result comes back under request code
        // 77.
        activity.startActivityForResult(intent, 77);
	}
	
	public static void startClubChatForResult(Activity activity,long groupid){
		Intent intent = new Intent();
		intent.setClass(activity, BTChatActivity.class);
		Bundle b = new Bundle();
        b.putLong("userid", groupid);
        b.putInt("chat_type", 4);
        b.putInt("is_forwarding", 1);
        
        intent.putExtras(b);
        final int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP;
        intent.setFlags(flags);
        activity.startActivityForResult(intent, 77);
	}
	
	public static void startBuddyChatForResult(Activity activity,long buddyId) {
		Intent intent = new Intent();
		intent.setClass(activity, BTChatActivity.class);
		Bundle b = new Bundle();
        b.putLong("userid", buddyId);
        b.putInt("chat_type", 1);
        b.putInt("is_forwarding", 1);
        
        intent.putExtras(b);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivityForResult(intent, 77);
	}
	
	@Override
	public void onBackPressed() {
		// The view completes its work before the activity leaves. When this activity is the task's
		// root, the home menu is started first. finish runs in both cases.
		chatView.onComplete();
		if(isTaskRoot()) {
			startActivity(new Intent(this, BTHomeMenuActivity.class));
		}
		else {
			super.onBackPressed();
		}
		
		finish();
		}
}
