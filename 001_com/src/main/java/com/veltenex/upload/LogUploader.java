/*
 * Builds a new DefaultHttpClient on each call and runs the request on the calling thread, which
 * waits for the server's answer. Any other status, and any protocol or I/O failure, gives false
 * after logging.
 */
package com.veltenex.upload;

import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;

import com.veltenex.app.AppConfig;
import com.veltenex.util.AppLog;

import java.io.File;
import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Uploads log files to the crash log server.
 */
public final class LogUploader {

	/**
	 * Posts a log file as multipart form data; returns true on HTTP 200.
	 */
	public static boolean uploadLog(String logfile) {
		HttpClient httpClient = new DefaultHttpClient();

		HttpPost httpPost = new HttpPost(AppConfig.crashLogUrl);
		// Sets the Host header from AppConfig.crashHost, which can differ from the host in the
		// URL.
		httpPost.addHeader("Host", AppConfig.crashHost);

		try {
			MultipartEntity mpEntity = new MultipartEntity();

			File log = new File(logfile);
			// A missing or unreadable file shows up as an IOException while execute writes the
			// body, so the call logs it and returns false.
			FileBody entity = new FileBody(log);
			mpEntity.addPart("logfile", entity);
			httpPost.setEntity(mpEntity);

			final HttpResponse httpResponse = httpClient.execute(httpPost);
			int res = httpResponse.getStatusLine().getStatusCode();

			// Only 200 counts; 201 or 204, for example, also return false.
			if (res == HttpStatus.SC_OK) {
				return true;
			}

		}
		catch (ClientProtocolException e) {
			AppLog.logException(e);
		}
		catch (IOException e) {
			AppLog.logException(e);
		}

		return false;
	}

}
