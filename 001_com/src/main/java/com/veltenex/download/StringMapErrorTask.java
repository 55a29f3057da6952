/*
 * Error step for one key of uploadStringMap. It logs and reports code 0 to the batch listener, and
 * it leaves the key in the success set.
 */
package com.veltenex.download;

import com.veltenex.util.AppLog;
import com.sellevel.jni.fileclient.BBUploadFileEvent;

final class StringMapErrorTask implements Runnable {

	StringMapErrorTask(final UploadManager owner, final BBUploadFileEvent listener) {
		this.owner = owner;
		this.listener = listener;
	}

	final UploadManager owner;

	final BBUploadFileEvent listener;

	@Override
	public final void run() {
		AppLog.error("upload file error");
		listener.onError(0);
	}
}
