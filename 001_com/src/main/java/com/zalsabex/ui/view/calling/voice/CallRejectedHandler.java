/*
 * Applies status 8 on every remote-reject event regardless of payload, which stops tones and
 * closes the screen through finishCall.
 */
package com.zalsabex.ui.view.calling.voice;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

final class CallRejectedHandler extends MainThreadSubscriber {
	final BTCallingVoiceView callView;

	CallRejectedHandler(BTCallingVoiceView callView) {
		this.callView = callView;
	}

	@Override
	public final void onEvent(BusEvent event) {
		callView.setCallStatus(8);
	}
}
