/*
 * On the local accept-video event, opens the video call screen for the same peer and closes this
 * voice screen through finishCall, without checking the payload.
 */
package com.zalsabex.ui.view.calling.voice;

import com.zalsabex.ui.view.calling.video.BTCallingVideoActivity;
import com.veltenex.event.Listener;

final class VideoNavHandler implements Listener {
	final BTCallingVoiceView callView;

	VideoNavHandler(BTCallingVoiceView callView) {
		this.callView = callView;
	}

	@Override
	public final void fire(Object data) {
		BTCallingVideoActivity.start(callView.getActivity(), callView.userId);
		callView.finishCall();
	}
}
