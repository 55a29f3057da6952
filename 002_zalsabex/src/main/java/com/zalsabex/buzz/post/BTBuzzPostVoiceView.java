/*
 * Builds the voice-note form of the buzz post screen: it shows a recorded voice note that can be
 * re-recorded, and turns the typed text plus that note into a buzz item that is saved, announced
 * and queued for sending. onViewInit sets up two things: a result callback for
 * BTBuzzVoiceNoteRecordActivity that refreshes the voice view with the returned id and length, and
 * a restart button that asks for confirmation before launching that recorder. The fields
 * voiceNoteId and voiceNoteLength are shared by init, that callback, state save and restore,
 * hasContent and postItem. The three playback listeners added in onInstallBBNotification are
 * removed in onFreeBBNotification, using the same instances.
 */
package com.zalsabex.buzz.post;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;

import com.zalsabex.buzz.R;
import com.zalsabex.buzz.bean.BBBuzzItemCircleInfo;
import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.buzz.dao.DatabaseManager;
import com.zalsabex.buzz.manager.BBBuzzCircleManager;
import com.zalsabex.buzz.manager.BBBuzzItemManager;
import com.zalsabex.buzz.manager.BBBuzzSendingQueue;
import com.zalsabex.buzz.manager.BBUIDLNotificationManager;
import com.zalsabex.buzz.manager.BBVoiceNoteBuzzManager;
import com.zalsabex.ui.view.buzz.control.BBVoiceNoteView;
import com.zalsabex.locationservice.location.DeviceLocator;
import com.veltenex.model.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.util.TimeUtil;
import com.veltenex.util.ViewHelper;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.StringUtils;
import com.veltenex.loop.EventLoop;
import com.veltenex.manager.AccountManager;
import com.veltenex.manager.UserSession;
import com.veltenex.manager.hud.HudToast;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.core.event.GeneralEvents;
import com.veltenex.event.Listener;
import com.veltenex.ui.base.LocationUpdateListener;
import com.veltenex.ui.control.ConfirmPopup;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.ui.control.KeyboardHelper;
import com.veltenex.call.VoiceNotePlayingParam;

/**
 *
 * Voice Buzz Post view.
 *
 */

public class BTBuzzPostVoiceView extends BBBuzzPostView{

	private static final String BUNDLE_KEY_VOICE = "voice";
	
	BBVoiceNoteView voiceNoteView;
	BBVoiceNoteBuzzManager voiceNotePlaylistManager;
	int voiceNoteLength;
	String voiceNoteId;
	ImageButton voiceNoteRestart;
	
	public BTBuzzPostVoiceView(Context context) {
		// Leaves voiceNoteId null and voiceNoteLength 0 until a recording result or restored state
		// supplies them.
		super(context, 3);
	}
	
	public BTBuzzPostVoiceView(Context context, String voiceId, int voiceLength, int shareMode) {
		super(context, 3, shareMode);
		this.voiceNoteId = voiceId;
		this.voiceNoteLength = voiceLength;
	}
	
	@Override
	protected int _getContentViewId() {
		return R.layout.bt_buzz_post_voice;
	}
	
	@Override
	public void onViewInit() {
		// Registered before the view lookups below, so the callback checks both views for null
		// before touching them.
		registerActivityForResultCallback(BTBuzzVoiceNoteRecordActivity.REQUEST_CODE, new LocationUpdateListener() {

			@Override
			public void run(int resultCode, Object obj) {
				if (resultCode == Activity.RESULT_OK)
				{
					if(voiceNoteView != null && voiceNoteRestart != null){
						Intent data = (Intent)obj;
						voiceNoteLength = data.getIntExtra("voice_note_length", 0);
						voiceNoteId = data.getStringExtra("voice_note_id");
						// The rounded length is divided by 1000 with integer division, so a
						// rounded value of 5000 is shown as 5.
						voiceNoteView.setVoiceInfo(voiceNoteId, StringUtils.roundToThousand(voiceNoteLength)/1000);
						voiceNoteView.startAnimation();
						// The restart button stays disabled for 1200 ms after a new recording
						// arrives; the delayed runnable checks the button again because the view
						// may be gone by then.
						voiceNoteRestart.setEnabled(false);
						EventLoop.getInstance().postDelayed(new Runnable(){
							@Override
							public void run() {
								if (voiceNoteRestart != null)
									voiceNoteRestart.setEnabled(true);
								else
									Logger.error("[BTBuzzPostVoiceView] Voice view component being accessed null exception");
							}}, 1200);
					}
				}
			}});
		super.onViewInit();
		voiceNoteView = (BBVoiceNoteView)findViewById(R.id.dl_voice);
		voiceNoteRestart = (ImageButton)findViewById(R.id.btn_record);
		// The first display uses the id and length passed to the constructor, which may be null
		// and 0.
		voiceNoteView.setVoiceInfo(voiceNoteId, StringUtils.roundToThousand(voiceNoteLength)/1000);
		voiceNoteView.startAnimation();
		
		voiceNoteRestart.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Re-recording replaces voiceNoteId through the result callback, so the user
				// confirms first.
				ConfirmPopup cbox = new ConfirmPopup(getContext(), ResourceHelper.getString(R.string.hud_buzz_recording_restart));
				cbox.showAtCenter(m_contentView);
				cbox.setCallback(new ConfirmBoxCallback() {
					
					@Override
					public void onBBPopupConfirmBoxButtonClicked(boolean isCancelled) {
						if (!isCancelled)
						{
							// The recorder gets a redirect intent back to BTBuzzPostActivity with
							// post_type 3, the same value this view passes to super.
							// RESULT_REQUIRED and REQUEST_CODE make its result reach the callback
							// registered in onViewInit.
							Bundle extras = new Bundle();
							extras.putInt("post_type", 3);
							Intent pendIntent = new Intent(getContext(), BTBuzzPostActivity.class);
							pendIntent.putExtras(extras);
							pendIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
							Intent intent = new Intent(getContext(), BTBuzzVoiceNoteRecordActivity.class);
							intent.putExtra(BTBuzzVoiceNoteRecordActivity.REDIRECT_INTENT, pendIntent);
							intent.putExtra(BTBuzzVoiceNoteRecordActivity.RESULT_REQUIRED, true);
							getActivity().startActivityForResult(intent, BTBuzzVoiceNoteRecordActivity.REQUEST_CODE);
						}
					}
				});
				
			}
		});
		ViewHelper.setVisibility(this, R.id.facebook_control, View.GONE);
	}
	
	@Override
	protected void postItem() {
		super.postItem();
		KeyboardHelper.hide(messageInput);
		
		String text = messageInput.getText().toString().trim();
		// With blank text and no recorded voice, only a toast is shown: nothing is saved and the
		// screen stays open.
		if (text.length() == 0 && voiceNoteView.getVoiceLength() == 0) {
			HudToast.show(R.string.label_nothing_to_post);
		} else {

			// Text is cut to its first 1000 characters.
			if (text.length() > 1000)
			{
				text = text.substring(0, 1000);
			}

			// One RequestId value serves as both constructor argument and item id, and the same
			// RequestId later keys the sending queue entry.
			RequestId requestId = new RequestId();
			long reqId = requestId.getValue();
		
			Logger.debug("Post Item VoiceNote:%s", requestId);
			
			BBBuzzItemInfo item = new BBBuzzItemInfo(reqId);
			item.setItemId(reqId);
			item.setMemo(text);
			item.setTimeStamp(TimeUtil.now());
			item.setItemState(1);
			item.setUserId(UserSession.getInstance().getUserId());
			
			item.setShareMode(buzzShareMode);
			
			if (mentionFriends != null && mentionFriends.size()>0)
			{
				item.setMentionUserIds(mentionFriends);
			}
			// Only share mode 2 attaches circles. With mCircles set, a link row is created for
			// each circle, the ids go on the item and are also stored under "circle" in
			// AccountManager; without mCircles, the circle ids held by AccountManager are used.
			if(buzzShareMode == 2){
				if(mCircles != null){
					for(Integer circleId : mCircles){
						BBBuzzItemCircleInfo itemCircle = new BBBuzzItemCircleInfo();
						itemCircle.setItem(item);
						itemCircle.setCircle(BBBuzzCircleManager.getInstance().getCircleInfo(circleId));
						DatabaseManager.getInstance().dailyItemCircleDao.justCreate(itemCircle);
					}
					item.setCircleIds(mCircles);
					AccountManager.getInstance()._setString("circle", item.getStringCircleIds());
					
				}
				else
					item.setStringCircleIds(AccountManager.getInstance().getCircleIds());
			}


			// The length is read from voiceNoteView, not from the voiceNoteLength field. A
			// positive length makes item type 2 with one media entry tagged "voice" pointing at
			// voiceNoteId; otherwise the item gets type 0.
			int voiceLength = voiceNoteView.getVoiceLength();
			if (voiceLength > 0) {
				item.setItemType(2);

				BBBuzzMediaInfo media = new BBBuzzMediaInfo();
				media.setFileId(voiceNoteId);
				media.setMetaTag("voice");
				media.setItemInfo(item);
				item.setVoiceLength(voiceLength);
				
				item.addMediaInfo(media);

				BBBuzzItemManager.getInstance().refresh(item);
			}else{
				item.setItemType(0);
			}
			
			// The location info is attached only when a location is known and location sharing is
			// not switched off.
			if(mCurrentLocation != null && !isLocationOff){
				item.setLocationInfo(mCurrentLocation);
			}

			// check if new location is available
			Location loc = DeviceLocator.getInstance().getLastLocation();
			if (null != loc) {
				item.setLongitude(loc.getLongitude());
				item.setLatitude(loc.getLatitude());
			}

			// The item is saved before its id is published and before it is pushed to the sending
			// queue. The share mode is then stored for the next post, and the screen closes.
			BBBuzzItemManager.getInstance().save(item);
			BBUIDLNotificationManager.getInstance().onItemPosting().publish(item.getItemId());
			BBBuzzSendingQueue.getInstance().push(requestId, item);
			AccountManager.getInstance()._setInt("share_mode", buzzShareMode);
			finishActivity();
		}
	}
	
	@Override
	public void onInstallBBNotification() {
		super.onInstallBBNotification();
		// Each listener added here is removed in onFreeBBNotification, using the same field
		// instance.
		GeneralEvents.getInstance().getVoiceNotePlaying().addListener(mVoiceNotePlaying);
		GeneralEvents.getInstance().getVoiceNoteFinished().addListener(mVoiceNoteStop);
		ChatEvents.getInstance().getBuzzVoiceNotePlay().addListener(m_onVoiceNotePlay);
	}
	
	@Override
	public void onHideView() {
		// Stops playback and clears the shared voice playlist before the base class hides the
		// view.
		BBVoiceNoteBuzzManager.getInstance().stopAllAndClearPlaylist();
		super.onHideView();
	}
	
	@Override
	public void onFreeBBNotification() {
		super.onFreeBBNotification();
		GeneralEvents.getInstance().getVoiceNotePlaying().removeListener(mVoiceNotePlaying);
		GeneralEvents.getInstance().getVoiceNoteFinished().removeListener(mVoiceNoteStop);
		ChatEvents.getInstance().getBuzzVoiceNotePlay().removeListener(m_onVoiceNotePlay);
	}
	
	@Override
	public void onSaveState(Bundle bundle) {
		super.onSaveState(bundle);
		// Saved under the same two keys that onRestore reads back.
		bundle.putInt("voice_note_length", voiceNoteLength);
		bundle.putString(BUNDLE_KEY_VOICE, voiceNoteId);
	}
	
	@Override
	public void onRestore(Bundle bundle) {
		super.onRestore(bundle);
		voiceNoteId = bundle.getString(BUNDLE_KEY_VOICE);
		voiceNoteLength = bundle.getInt("voice_note_length");
		// With no recorded id, the voice view shows the record prompt instead.
		if ( TextUtils.isEmpty(voiceNoteId) ){
			voiceNoteView.setDefaultText(ResourceHelper.getString(R.string.label_record_voice));
		}
		voiceNoteView.setVoiceInfo(voiceNoteId, StringUtils.roundToThousand(voiceNoteLength)/1000);
		voiceNoteView.startAnimation();
	}
	
	@Override
	protected boolean hasContent() {
		// A recorded voice note alone counts as content, even with empty text.
		return !TextUtils.isEmpty(voiceNoteId) || super.hasContent();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	private Listener mVoiceNotePlaying = new Listener(){

		@Override
		public void fire(Object data) {
			VoiceNotePlayingParam event = (VoiceNotePlayingParam)data;
			// A note that starts playing animates this view only when its id matches voiceNoteId;
			// any other note stops this view's animation.
			if (event.getVoiceNoteId().equals(voiceNoteId)){
				voiceNoteView.startPlayback();
			}
			else{
				voiceNoteView.stopAnimation();
			}
		}};
		

	private Listener mVoiceNoteStop = new Listener(){

		@Override
		public void fire(Object data) {
			VoiceNotePlayingParam event = (VoiceNotePlayingParam)data;
			// Only the end of this view's own note stops the animation; other notes finishing are
			// ignored.
			if (event.getVoiceNoteId().equals(voiceNoteId)){
				voiceNoteView.stopAnimation();
			}
		}};
		
	/**
	 * Plays the requested voice note through the shared buzz voice note manager.
	 */
	private Listener m_onVoiceNotePlay = new Listener() {

        @Override
        public void fire(Object data) {
            String voiceId = (String) data;
            // Stops and clears any playlist this listener started earlier, then queues the single
            // requested id on the shared manager and plays it.
            if (voiceNotePlaylistManager != null) {
                voiceNotePlaylistManager.stopAllAndClearPlaylist();
            }
            voiceNotePlaylistManager = BBVoiceNoteBuzzManager.getInstance();
            voiceNotePlaylistManager.addToPlaylist(voiceId);
            voiceNotePlaylistManager.playAll();
        }
	};
}
