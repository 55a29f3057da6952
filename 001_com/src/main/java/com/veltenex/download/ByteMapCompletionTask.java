/*
 * Completion step for one key of uploadByteMap. It removes its key from the batch's shared set,
 * and the run that leaves the set empty calls the batch listener's onFinish.
 */
package com.veltenex.download;

import com.sellevel.jni.fileclient.BBUploadFileEvent;

import java.util.Set;

final class ByteMapCompletionTask implements Runnable {

	ByteMapCompletionTask(final UploadManager owner, final Set<String> successKeySet, final String key, final BBUploadFileEvent listener) {
		this.owner = owner;
		this.successKeySet = successKeySet;
		this.key = key;
		this.listener = listener;
	}

	final UploadManager owner;

	final Set<String> successKeySet;

	final String key;

	final BBUploadFileEvent listener;

	@Override
	public final void run() {
		successKeySet.remove(key);
		if (successKeySet.isEmpty()) {
			listener.onFinish();
		}
	}
}
