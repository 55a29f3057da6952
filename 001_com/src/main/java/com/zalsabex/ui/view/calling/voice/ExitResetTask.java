/*
 * Posted two seconds after the first back press. Clearing exitPending makes the next back press
 * start over.
 */
package com.zalsabex.ui.view.calling.voice;

final class ExitResetTask implements Runnable {
	final BTCallingVoiceActivity activity;

	ExitResetTask(BTCallingVoiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.exitPending = false;
	}
}
