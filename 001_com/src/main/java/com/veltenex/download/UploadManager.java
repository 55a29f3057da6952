/*
 * Singleton that uploads byte arrays or strings to the file server under a key and relays transfer
 * events to listeners kept per key. Each upload stores its data and listener in the shared maps
 * and then starts a transfer. That transfer's UploadListener reads the maps, retries through
 * uploadWithRetry and clears the key when it is done. uploadBlocking wraps a byte upload in a
 * latch. The two map methods run one upload per entry and use a shared set of outstanding keys to
 * decide when the batch listener finishes.
 */
package com.veltenex.download;

import com.renvemex.network.file.transfer.TransferListener;
import com.veltenex.app.AppConfig;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.media.ServerInfoManager;
import com.veltenex.media.ThumbUploadListener;
import com.veltenex.util.AppLog;
import com.sellevel.jni.fileclient.BBUploadFileEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.Set;

public final class UploadManager {

	private static UploadManager instance = new UploadManager();

	public static UploadManager getInstance() {
		return instance;
	}

	private UploadManager() {
	}

	// synchronized: uploadBlocking's callers start uploads on their own threads, and the transfers end on the network's
	Map<String, byte[]> byteData = Collections.synchronizedMap(new HashMap<String, byte[]>());
	/**
	 * uploadWithRetry reads only byteData, so a string upload that fails with a retryable code
	 * ends in error -161 instead of being sent again.
	 */
	Map<String, String> stringData = Collections.synchronizedMap(new HashMap<String, String>());
	/**
	 * One list per key. Repeated uploads of the same key append to it, and all of them get the
	 * first outcome for that key.
	 */
	Map<String, List<BBUploadFileEvent>> listeners = Collections.synchronizedMap(new HashMap<String, List<BBUploadFileEvent>>());

	@Deprecated
	public final void uploadBytes(String key, byte[] buffer, final BBUploadFileEvent listener) {
		AppLog.info("UploadFileEvent start upload %s", key);

		// Gets or creates the key's listener list; UploadListener removes it when the transfer
		// ends.
		List<BBUploadFileEvent> curListeners = listeners.get(key);
		if (curListeners == null) {
			curListeners = new ArrayList<BBUploadFileEvent>();
			listeners.put(key, curListeners);
		}

		curListeners.add(listener);
		// Stored before the transfer starts because a failing transfer calls uploadWithRetry,
		// which reads the buffer back from byteData.
		byteData.put(key, buffer);

		TransferListener transferListener = new UploadListener(this, key);
		// The first attempt always goes to fileServerBackup with the session id; retries pick a
		// server and send the user id instead.
		DownloadService.client.upload(AppConfig.fileServerBackup, key, buffer, AppConfig.sessionId.toString(),
				transferListener);
	}

	/**
	 * Uploads the bytes under the key and waits until the file server has them; true on success.
	 * For callers already off the main thread.
	 */
	public final boolean uploadBlocking(String key, byte[] buffer) {
		// Finish, error or destroy releases the latch, but only finish sets ok. Error, destroy,
		// the five-minute timeout and an interrupt all return false.
		final CountDownLatch done = new CountDownLatch(1);
		final AtomicBoolean ok = new AtomicBoolean(false);
		uploadBytes(key, buffer, new BBUploadFileEvent() {
			@Override
			public void onDestroy() {
				done.countDown();
			}

			@Override
			public void onFinish() {
				ok.set(true);
				done.countDown();
			}

			@Override
			public void onError(int errorcode) {
				done.countDown();
			}

			@Override
			public void onUploading(int nTotal, int nCur) {
			}
		});
		try {
			done.await(5, TimeUnit.MINUTES);
		} catch (InterruptedException e) {
			// Restores the interrupt flag for the caller; the result is then false unless finish
			// already ran.
			Thread.currentThread().interrupt();
		}
		return ok.get();
	}

	public final void uploadString(String key, String content, final BBUploadFileEvent listener) {
		AppLog.debug("UploadFileEvent start upload %s", key);

		List<BBUploadFileEvent> curListeners = listeners.get(key);
		if (curListeners == null) {
			curListeners = new ArrayList<BBUploadFileEvent>();
			listeners.put(key, curListeners);
		}

		curListeners.add(listener);
		stringData.put(key, content);

		TransferListener transferListener = new UploadListener(this, key);
		DownloadService.client.upload(AppConfig.fileServerBackup, key, content, AppConfig.sessionId.toString(),
				transferListener);
	}

	/**
	 * On retry of an upload, picks an upload server for the try count and uses
	 * fileServerBackup as fall back. Only byte uploads can be retried.
	 * 
	 * @param tryCount
	 * @param key
	 * @param transferListener
	 */
	protected final void uploadWithRetry(int tryCount, String key, TransferListener transferListener) {
		// UploadListener calls this with tryCount from 1 to 5.
		byte[] buffer = byteData.get(key);

		if (buffer == null)
		{
			AppLog.error("upload error - no data found");
			// A missing buffer, as for string uploads or a key already cleared, is reported as
			// -161. UploadListener treats -161 as final, so this path ends without another retry.
			transferListener.onPartSent(-161);
		}
		else 
		{	
			TransferListener listener = transferListener;
			int id = MyUserInfoManager.getInstance().getUserId();
			int subType = 4;
	
			// The try count goes to the server picker, so each attempt can go to a different
			// server.
			String uploadServer = ServerInfoManager.getInstance().pickFileUploadServer(subType, tryCount);
	
			// if no available server, use backup url
			if (uploadServer == null) {
				uploadServer = AppConfig.fileServerBackup;
			}
	
			AppLog.info("upload uploading for %s  reload at server address : %s ", key, uploadServer);
	
			DownloadService.client.upload(uploadServer, key, buffer, id+"", listener);
		}
	}

	public final void uploadStringMap(final Map<String, String> map, final BBUploadFileEvent listener) {
		// Copy of the keys. Only a completion task removes a key, so onFinish needs every key to
		// complete. With an empty map the loop never runs and the listener gets no call.
		final Set<String> successKeySet = Collections.synchronizedSet(new HashSet<String>(map.keySet()));
		for (String key : map.keySet()) {
			// Every key is added before any upload starts, so an early completion cannot empty the
			// set too soon.
			this.uploadString(key, map.get(key), new ThumbUploadListener(new StringMapErrorTask(this, listener),
					new StringMapCompletionTask(this, successKeySet, key, listener)));
		}
	}
	
	public final void uploadByteMap(final Map<String, byte[]> map, final BBUploadFileEvent listener) {
		// An empty map finishes at once, because no completion task would ever run to empty the
		// set.
		if (map.isEmpty()) {
			listener.onFinish();
		} else {
		    final Set<String> successKeySet = Collections.synchronizedSet(new HashSet<String>(map.keySet()));
		    for (Map.Entry<String, byte[]> entry : map.entrySet()) {
			this.uploadBytes(entry.getKey(), entry.getValue(), new ThumbUploadListener(new ByteMapErrorTask(this, listener),
				new ByteMapCompletionTask(this, successKeySet, entry.getKey(), listener)));
		    }
		}
	}
}
