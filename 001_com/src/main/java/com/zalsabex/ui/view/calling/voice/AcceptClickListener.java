/*
 * Click handler for the accept button. It silences the ringing tone, then reports to the call
 * manager through notifyRinging; it does not change the view's call status.
 */
package com.zalsabex.ui.view.calling.voice;

import android.view.View;

import com.veltenex.call.VoiceCallManager;
import com.veltenex.sound.SoundManager;

final class AcceptClickListener implements View.OnClickListener {
	final BTCallingVoiceView callView;

	AcceptClickListener(BTCallingVoiceView callView) {
		this.callView = callView;
	}

	@Override
	public final void onClick(View view) {
		SoundManager.getInstance().callTones.stopRinging();
		// notify ringing
		VoiceCallManager.getInstance().notifyRinging();
	}
}
