/*
 * Applies status 7 on every remote hang-up event without checking the user. setCallStatus then
 * chooses between a delayed close and an immediate one.
 */
package com.zalsabex.ui.view.calling.voice;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

final class CallEndedHandler extends MainThreadSubscriber {
	final BTCallingVoiceView callView;

	CallEndedHandler(BTCallingVoiceView callView) {
		this.callView = callView;
	}

	@Override
	public final void onEvent(BusEvent event) {
		callView.setCallStatus(7);
	}
}
