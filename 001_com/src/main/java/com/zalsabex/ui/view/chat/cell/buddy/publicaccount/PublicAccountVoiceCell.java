/*
 * Chat cell for a public-account voice message. On each bind it reads the audio URL from the
 * message JSON and attaches a one-shot speaker animation to the VoiceItemView's icon. It also
 * offers delete in the long-press menu. It stores itself as the view's tag, which
 * VoiceItemClickListener reads to fetch audioUrl and hand it to VoiceDownloadListener for
 * playback.
 */
package com.zalsabex.ui.view.chat.cell.buddy.publicaccount;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.chat.cell.buddy.WhisperCell;
import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.chat3.MessageCodec;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.media.ChatMessageManager;
import com.veltenex.ui.control.PopupMenu;
import com.veltenex.util.AppLog;
import com.veltenex.util.TimeUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PublicAccountVoiceCell extends WhisperCell{
	 private ImageView voiceImage;
     /**
      * Package-private so VoiceItemClickListener and VoiceDownloadListener can read it.
      */
     String audioUrl;

	 @Override
	 public int getItemViewType() {
		 return 22;
	 }

	 @Override
	 public boolean isRightView(View view) {
		 return view instanceof VoiceItemView;
	 }
	 
	 @Override
	 public View createUI(Context context) {
		 return new VoiceItemView(context, Gravity.LEFT);
	 }

	@Override
	protected int _getViewResId() {
		return 0;
	}
	
	 private AnimationDrawable voiceAnimation;

	@Override
    public void onBindData(View view) {
        VoiceItemView voiceView = (VoiceItemView)view;
        voiceView.setTimeStamp(TimeUtils.formatTimeOnly(((BBChatMsgInfo) m_data).getTimestamp()));
        String content = MessageCodec.toUtf8String(((BBChatMsgInfo) m_data).getContent());
        // Parsed on every bind. If the audio key is missing, the exception is logged and audioUrl
        // keeps its previous value, which is null on the first bind.
        try {
        	JSONObject json = new JSONObject(content);
        	audioUrl = json.getString("audio");
        } catch (JSONException e) {
        	AppLog.logException(e);
        }
        super.onBindData(view);
        // A fresh animation is built on every bind. Its frames last 1, 333 (3*1000/9 with integer
        // division), 333, 332 and 1 ms, totalling 1000 ms. setOneShot makes it stop on the last
        // frame.
        voiceAnimation = new AnimationDrawable();
    	voiceAnimation.addFrame(voiceView.context.getResources().getDrawable(R.drawable.voice_play), 1);
		voiceAnimation.addFrame(voiceView.context.getResources().getDrawable(R.drawable.voice_play_left_3), (3*1000/9));
		voiceAnimation.addFrame(voiceView.context.getResources().getDrawable(R.drawable.voice_play_left_1), (3*1000/9));
		voiceAnimation.addFrame(voiceView.context.getResources().getDrawable(R.drawable.voice_play_left_2), 332);
		voiceAnimation.addFrame(voiceView.context.getResources().getDrawable(R.drawable.voice_play), 1);
		voiceAnimation.setOneShot(true);
		voiceImage = voiceView.voiceIcon;
		// VoiceItemClickListener casts this tag back to the cell.
		voiceView.setTag(this);
		voiceImage.setBackgroundDrawable(voiceAnimation);
		setupLongClick(voiceView.getBubble(), voiceView.getBubble());
	}
	
	private static final Integer deleteMenuId = Integer.valueOf(2);
	@Override
	protected final void onMenuItemSelected(Object menuId) {
		// Deletes by message id and user id, then fires chat-changed for that user.
		if (deleteMenuId.equals(menuId)) {
			long pushId = ((BBChatMsgInfo) m_data).getMsgid();
			int mas = ((BBChatMsgInfo) m_data).getUserId();
			ChatMessageManager.getInstance().removeMessage(pushId, mas);
			ChatEvents.getInstance().getChatChanged().fire(Integer.valueOf(mas));
		}
	}

	@Override
	protected final void addMenuItems(PopupMenu menu) {
		menu.addItem(R.string.label_delete, R.drawable.default_ptr_drawable, deleteMenuId);
	}
}
