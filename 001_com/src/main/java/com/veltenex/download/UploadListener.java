/*
 * Transfer listener for one upload key that passes each transfer event on to every
 * BBUploadFileEvent registered under that key in UploadManager. On finish or final failure it
 * notifies them and drops the key from all three maps. On a retryable failure it asks
 * UploadManager to send again and passes itself, so the retry count carries across attempts.
 */
package com.veltenex.download;

import com.veltenex.callsignal.NetworkUtils;
import com.veltenex.media.AppStateManager;
import com.veltenex.util.AppLog;
import com.sellevel.jni.fileclient.BBUploadFileEvent;

import java.util.List;

final class UploadListener implements com.renvemex.network.file.transfer.TransferListener {

	final UploadManager owner;

	/**
	 * Counts retries for this key. With the limit of 5, the data is sent at most six times: the
	 * first upload plus five retries.
	 */
	private int retryCount = 0;

	private String key;

	UploadListener(final UploadManager owner, final String key) {
		this.owner = owner;
		retryCount = 0;
		this.key = key;
		this.retryCount = 0;
	}

	@Override
	public final void onFinished() {
		AppLog.debug("UploadFileEvent onFinish for %s", key);

		// Listeners added by a second upload of the same key share this list, so the first
		// transfer to end notifies all of them and clears them.
		List<BBUploadFileEvent> curListeners = owner.listeners.get(key);
		if (curListeners != null) {
			for (BBUploadFileEvent listener : curListeners) {
				listener.onFinish();
			}
		}

		owner.listeners.remove(key);
		owner.byteData.remove(key);
		owner.stringData.remove(key);
	}

	@Override
	public final void onPartSent(int errorcode) {
		AppLog.error("UploadFileEvent onError for %s %d", key, errorcode);
		// no retry when offline, after 5 retries, or for error codes 16 and -161
		if (!NetworkUtils.isConnected() || retryCount >= 5
				|| errorcode == 16 || errorcode == -161) {

			AppStateManager.getInstance().sendPing();

			List<BBUploadFileEvent> curListeners = owner.listeners.get(key);
			if (curListeners != null) {
				for (BBUploadFileEvent listener : curListeners) {
					listener.onError(errorcode);
				}
			}

			owner.listeners.remove(key);
			owner.byteData.remove(key);
			owner.stringData.remove(key);

		} else {
			retryCount++;
			owner.uploadWithRetry(retryCount, key, this);
		}
	}

	@Override
	public final void onProgress(int progress, int total) {

		List<BBUploadFileEvent> curListeners = owner.listeners.get(key);
		if (curListeners != null) {
			for (BBUploadFileEvent listener : curListeners) {
				listener.onUploading(progress, total);
			}
		}
	}
}
