/*
 * Video button handler that asks the video call manager to start a video call with the current
 * peer. The voice screen stays open.
 */
package com.zalsabex.ui.view.calling.voice;

import android.view.View;

import com.veltenex.video.VideoCallManager;

final class VideoClickListener implements View.OnClickListener {
	final BTCallingVoiceView callView;

	VideoClickListener(BTCallingVoiceView callView) {
		this.callView = callView;
	}

	@Override
	public final void onClick(View view) {
		// notify video
		VideoCallManager.getInstance().requestVideoCall(callView.userId);
	}
}
