/*
 * Applies status 4 on every local-accept event regardless of payload. This starts the duration
 * ticker and shows the in-call buttons.
 */
package com.zalsabex.ui.view.calling.voice;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

final class ConnectedStatusHandler extends MainThreadSubscriber {
	final BTCallingVoiceView callView;

	ConnectedStatusHandler(BTCallingVoiceView callView) {
		this.callView = callView;
	}

	@Override
	public final void onEvent(BusEvent event) {
		callView.setCallStatus(4);
	}
}
