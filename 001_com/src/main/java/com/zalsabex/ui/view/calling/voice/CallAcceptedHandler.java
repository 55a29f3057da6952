/*
 * Moves the view to status 4 when a remote-accept bus event carries the peer's id in the count
 * field of its VoiceMeta. Events with other ids are ignored.
 */
package com.zalsabex.ui.view.calling.voice;

import com.veltenex.call.VoiceMeta;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

final class CallAcceptedHandler extends MainThreadSubscriber {
	final BTCallingVoiceView callView;

	CallAcceptedHandler(BTCallingVoiceView callView) {
		this.callView = callView;
	}

	@Override
	public final void onEvent(BusEvent event) {
		if (event != null && ((VoiceMeta) event.data).count == callView.userId) {
			callView.setCallStatus(4);
		}
	}
}
