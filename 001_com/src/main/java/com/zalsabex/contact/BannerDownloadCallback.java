/*
 * Bridges the CDN download to BannerAdManager: a finished download is decoded as UTF-8, parsed as
 * a JSON object and handed to saveBanners. Decode errors, parse errors and download errors are
 * only logged.
 */
package com.zalsabex.contact;

import com.renvemex.network.download.DownloadCallback;
import com.veltenex.util.AppLog;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

final class BannerDownloadCallback implements DownloadCallback {

	final BannerAdManager manager;

	BannerDownloadCallback(BannerAdManager manager) {
		this.manager = manager;
	}

	/**
	 * @see com.renvemex.network.download.DownloadCallback#onError(int)
	 */
	@Override
	public final void onError(int errorCode) {
		// Download failed
		AppLog.error("Error encountered while downloading banner %d", errorCode);
	}

	/**
	 * @see com.renvemex.network.download.DownloadCallback#onFinish(byte[], int)
	 */
	@Override
	public final void onFinish(byte[] data, int lengthOfFile) {
		try {
			// A body that is not a single JSON object ends here without touching the stored ads.
			String content = new String(data, "UTF-8");
			JSONObject obj = new JSONObject(content);
			manager.saveBanners(obj);
		} catch (UnsupportedEncodingException | JSONException e) {
			AppLog.logException(e);
		}
	}

}
