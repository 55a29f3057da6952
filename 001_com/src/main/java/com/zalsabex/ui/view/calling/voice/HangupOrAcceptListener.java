/*
 * On local timeout, an incoming call is ended through rejectCall. An outgoing call is instead
 * declined through the manager and closed with status 6.
 */
package com.zalsabex.ui.view.calling.voice;

import com.veltenex.call.VoiceCallManager;
import com.veltenex.event.Listener;

final class HangupOrAcceptListener implements Listener {
	final BTCallingVoiceView callView;

	HangupOrAcceptListener(BTCallingVoiceView callView) {
		this.callView = callView;
	}

	@Override
	public final void fire(Object data) {
		if (!VoiceCallManager.getInstance().isOutgoingCall()) {
			callView.rejectCall();
		} else {
			VoiceCallManager.getInstance().declineCall();
			callView.setCallStatus(6);
		}
	}
}
