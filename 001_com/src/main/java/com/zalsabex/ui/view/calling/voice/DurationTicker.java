/*
 * Self-reposting one-second tick that increments the call duration and renders it into the
 * duration label while the status is 4.
 */
package com.zalsabex.ui.view.calling.voice;

import android.view.View;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.veltenex.loop.MainThread;
import com.veltenex.util.TextUtil;

final class DurationTicker implements Runnable {
	final BTCallingVoiceView callView;

	DurationTicker(BTCallingVoiceView callView) {
		this.callView = callView;
	}

	@Override
	public final void run() {
		// Once the status leaves 4, nothing is reposted, so the loop ends on its own.
		if (callView.callStatus == 4) {
			++callView.durationSeconds;
			// Without a content view there is no label to update, so the ticker is cancelled
			// instead of being reposted.
			if (callView.m_contentView != null) {
				View label = callView.m_contentView
						.findViewById(R.id.lb_duration);
				((TextView) label).setText(TextUtil
						.formatDuration(callView.durationSeconds));
				MainThread.getInstance().postDelayed(callView.durationTicker,
						1000);
			} else {
				// kill ticker
				MainThread.getInstance().cancel(callView.durationTicker);
			}
		}
	}
}
