/*
 * Handles the result of request 1001 registered in onViewInit: on RESULT_OK it reads the
 * STICKER_NAME extra and sends that sticker with the view's current whisper mode and seconds.
 */
package com.zalsabex.ui.view.chat.discussion;

import android.app.Activity;
import android.content.Intent;
import android.util.Pair;

import com.veltenex.ui.base.ActivityResultCallback;
import com.veltenex.util.AppLog;

final class StickerResultListener implements ActivityResultCallback {
	private final BTGroupChatView chatView;
	
	StickerResultListener(BTGroupChatView param) {
		chatView = param;
	}
	
	public final void run(int resultCode, Object data) {
	  AppLog.debug("sticker: %d", resultCode);
	  // Any other result code is only logged.
	  if (resultCode == Activity.RESULT_OK) {
	    Intent intent = (Intent)data;
	    final String wafId = intent.getStringExtra("STICKER_NAME");
  		chatView.messageSender.sendSticker(wafId, new Pair(Integer.valueOf(chatView.whisperMode), Integer.valueOf(chatView.whisperSeconds)));
	  }
	}
}
