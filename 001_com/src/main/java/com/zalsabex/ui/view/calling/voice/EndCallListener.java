/*
 * Closes the screen on the ChatEvents phone-call event it is registered for, ending the call first
 * if it is still in status 4.
 */
package com.zalsabex.ui.view.calling.voice;

import com.veltenex.event.Listener;

final class EndCallListener implements Listener {
	final BTCallingVoiceView callView;

	EndCallListener(BTCallingVoiceView callView) {
		this.callView = callView;
	}

	@Override
	public final void fire(Object data) {
		callView.finishCall();
	}
}
