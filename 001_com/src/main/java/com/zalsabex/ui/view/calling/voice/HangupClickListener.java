/*
 * Hang-up button handler. rejectCall ends the call through the manager and moves the view to
 * status 5, which closes it.
 */
package com.zalsabex.ui.view.calling.voice;

import android.view.View;

final class HangupClickListener implements View.OnClickListener {
	final BTCallingVoiceView callView;

	HangupClickListener(BTCallingVoiceView callView) {
		this.callView = callView;
	}

	@Override
	public final void onClick(View view) {
		// notify hangup
		callView.rejectCall();
	}
}
