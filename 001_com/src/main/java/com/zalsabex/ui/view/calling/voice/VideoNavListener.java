/*
 * On the remote-accept video event, opens the video call screen and closes this voice screen. This
 * happens only when the user id in the event's VideoCallInfo matches the peer.
 */
package com.zalsabex.ui.view.calling.voice;

import com.zalsabex.ui.view.calling.video.BTCallingVideoActivity;
import com.veltenex.event.Listener;
import com.veltenex.util.AppLog;
import com.veltenex.video.VideoCallInfo;

final class VideoNavListener implements Listener {
	final BTCallingVoiceView callView;

	VideoNavListener(BTCallingVoiceView callView) {
		this.callView = callView;
	}

	@Override
	public final void fire(Object data) {
		// Logged for every event, including those later ignored because they concern another user.
		AppLog.d("nav to video call!");
		if (((VideoCallInfo) data).userId == callView.userId) {
			BTCallingVideoActivity.start(callView.getActivity(), callView.userId);
			callView.finishCall();
		}
	}
}
