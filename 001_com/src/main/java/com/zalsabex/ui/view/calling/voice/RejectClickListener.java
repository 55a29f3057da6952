package com.zalsabex.ui.view.calling.voice;

import android.view.View;

import com.veltenex.call.VoiceCallManager;

final class RejectClickListener implements View.OnClickListener {
	final BTCallingVoiceView callView;

	RejectClickListener(BTCallingVoiceView callView) {
		this.callView = callView;
	}

	@Override
	public final void onClick(View view) {
		// Cancels through the manager and shows status 6, which closes the screen.
		VoiceCallManager.getInstance().cancelCall();
		callView.setCallStatus(6);
	}
}
