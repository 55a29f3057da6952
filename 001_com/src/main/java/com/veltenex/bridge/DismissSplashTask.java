/*
 * Posted by SplashDialogTask after its delay, it closes the splash through dismissLoadingDialog.
 */
package com.veltenex.bridge;

final class DismissSplashTask implements Runnable {
	final SplashDialogTask task;

	DismissSplashTask(SplashDialogTask task) {
		super();
		this.task = task;
	}

	@Override
	public final void run() {
		task.activity.dismissLoadingDialog();
	}
}
