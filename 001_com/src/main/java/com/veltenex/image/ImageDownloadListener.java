/*
 * Download callback that writes a finished download's bytes to the local web path derived from its
 * URL through DiskCache. Errors and failed writes are only logged, and nothing is shown in the UI.
 */
package com.veltenex.image;

import com.renvemex.network.download.DownloadCallback;
import com.veltenex.data.chat.DiskCache;
import com.veltenex.media.StoragePaths;
import com.veltenex.util.AppLog;

import java.io.IOException;

/**
 * Receive callback when the image downloading is finished.
 */
public final class ImageDownloadListener implements DownloadCallback {
	protected String url;

	public ImageDownloadListener(String url) {
		this.url = url;
	}

	@Override
	public final void onError(int errorCode) {
		AppLog.error("Download file error.:%s ", url);
	}

	@Override
	public final void onFinish(byte[] data, int length) {
		boolean saveFlag = false;
		try {
			String path = StoragePaths.getInstance().getWebPath(url);
			DiskCache.getInstance().writeFile(path, data, length);
			// saveFlag is set only when writeFile returns without throwing, so an IOException
			// leads to the second log line below.
			saveFlag = true;
		} catch (IOException e) {
			AppLog.logException(e);
		}
		if (!saveFlag) {
			AppLog.error("save image error:%s", url);
		}
	}
}
