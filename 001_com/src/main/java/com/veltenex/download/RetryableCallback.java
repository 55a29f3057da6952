/*
 * Download callback that sends error codes 16 and 34 back to AvatarDownloader for another try with
 * the same URL and path; it ignores other codes.
 */
package com.veltenex.download;

import com.renvemex.network.download.DownloadCallback;

public abstract class RetryableCallback implements DownloadCallback {

	private String path;
	private String url;

	public RetryableCallback(String url) {
		this.url = url;
	}

	@Override
	public void onError(int ec) {
		if (ec == 16
				|| ec == 34) {

			AvatarDownloader.getInstance().retryDownload(url,
					path);
			return;
		}
	}

	/**
	 * Must be set before an error arrives, or the retry is passed a null path.
	 */
	public final void setPath(String path) {
		this.path = path;
	}
 }
