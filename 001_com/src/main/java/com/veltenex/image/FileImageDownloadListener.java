package com.veltenex.image;

import com.veltenex.download.RetryableCallback;
import com.veltenex.loop.MainThread;
import com.veltenex.media.ChatImageStore;
import com.veltenex.util.AppLog;

import java.lang.ref.WeakReference;

/**
 * This callback will apply files to UI if they are successfully downloaded.
 */
public class FileImageDownloadListener extends RetryableCallback {
	
	/**
	 * The target is held weakly so an outstanding download does not keep a discarded view alive.
	 */
	private WeakReference<ImageTarget> targetRef;

	public String url2;

	public FileImageDownloadListener (String url, ImageTarget target) {
		super(url);
		targetRef = new WeakReference<ImageTarget> (target);
		this.url2 = url;
	}

	@Override
	public void onError(int errorCode) {
		super.onError(errorCode);
		AppLog.error("Download file error.:%s ", url2);
	}

	@Override
	public void onFinish(byte[] data, int length) {
		// check if the download file was written to disk successfully
		ChatImageStore imageCache = ChatImageStore.getInstance();
		// The image is applied only after a successful disk write, and on the main thread because
		// it touches views.
		if (!imageCache.writeLocalFile(url2, data, length)) {
			AppLog.error("save image error:%s", url2);
		}
		else {
			MainThread.getInstance().post(new ImageApplyRunnable (this));
		}
	}

	/**
	 * Use this function to get the target object.
	 * 
	 * @return the target, or null if it is no longer referenced
	 */
	public final ImageTarget getTarget() {
		return targetRef.get();
	}
}
