/*
 * Reposts the parent success task's request and item through postItemWithLocation with 0 as the
 * last argument.
 */
package com.veltenex.dailylife;

final class UploadFileListRetryTask implements Runnable {
	final UploadFileListSuccessTask parent;

	UploadFileListRetryTask(UploadFileListSuccessTask parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		DailyLifeRequests.getInstance().postItemWithLocation(parent.request,
				parent.item, 0);
	}
}
