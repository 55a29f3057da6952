/*
 * Download callback that decodes the finished bytes as UTF-8, parses them as one JSON object and
 * hands that object to onJSonObject. Error, progress and destroy do nothing unless overridden.
 */
package com.veltenex.download;

import java.io.UnsupportedEncodingException;

import com.renvemex.network.download.DownloadCallback;
import com.veltenex.util.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonCallback implements DownloadCallback {

	protected abstract void onJSonObject(JSONObject jsonObject)
			throws JSONException;

	@Override
	public void onFinish(byte[] data, int downloadType) {
		// A parse failure, or a JSONException thrown by the subclass handler, is only logged;
		// onError is not called.
		try {
			String strJson = new String(data, "UTF-8");
			JSONObject jsonObject = new JSONObject(strJson);

			onJSonObject(jsonObject);
		} catch (UnsupportedEncodingException e) {
			AppLog.logException(e);
		} catch (JSONException e) {
			AppLog.logException(e);
		}
	}

	@Override
	public void onError(int errorCode) {
	}

	public void onDownloading(int progress, int total) {
	}

	public void onDestroy() {
	}
}
