/*
 * Sets a captured value on a progress bar. BTPluginActivity.updateProgress posts it with
 * runOnUiThread, only for values below 10000, so the bar changes on the UI thread.
 */
package com.veltenex.bridge;

import android.widget.ProgressBar;

final class ProgressUpdateTask implements Runnable {
		final BTPluginActivity activity;
		final ProgressBar progressBar;
		final int progress;

		ProgressUpdateTask(BTPluginActivity activity, ProgressBar progressBar, int progress) {
			super();
			this.activity = activity;
			this.progressBar = progressBar;
			this.progress = progress;
		}

		@Override
		public final void run()
		{
			this.progressBar.setProgress(this.progress);
		}
	}
