/*
 * Runs five seconds after a remote hang-up of a connected call, silencing the hang-up tone and
 * closing the screen.
 */
package com.zalsabex.ui.view.calling.voice;

import com.veltenex.sound.SoundManager;

final class DelayedHangup implements Runnable {
	final BTCallingVoiceView callView;

	DelayedHangup(BTCallingVoiceView callView) {
		this.callView = callView;
	}

	@Override
	public final void run() {
		SoundManager.getInstance().callTones.stopAllTones();
		callView.finishCall();
	}
}
