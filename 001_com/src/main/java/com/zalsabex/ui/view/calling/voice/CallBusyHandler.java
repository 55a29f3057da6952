/*
 * Switches the view to busy status 9 when the VoiceMeta count of the bus event matches the peer's
 * id. Events for other users are ignored.
 */
package com.zalsabex.ui.view.calling.voice;

import com.veltenex.call.VoiceMeta;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

final class CallBusyHandler extends MainThreadSubscriber {
	final BTCallingVoiceView callView;

	CallBusyHandler(BTCallingVoiceView callView) {
		this.callView = callView;
	}

	@Override
	public final void onEvent(BusEvent event) {
		if (event != null && ((VoiceMeta) event.data).count == callView.userId) {
			callView.setCallStatus(9);
		}
	}
}
