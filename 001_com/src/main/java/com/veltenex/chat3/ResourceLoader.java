package com.veltenex.chat3;

import com.veltenex.app.AppInitializer;
import com.veltenex.util.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the JSON data files that ship in res/raw (server list, sticker packages, animations ...).
 */
public final class ResourceLoader {

	private ResourceLoader() {
	}

	/** The raw resource parsed as a JSON object, or null when it can't be read or parsed. */
	public static JSONObject loadJsonObject(int rawId) {
		try {
			InputStream in = AppInitializer.getApplication().getResources().openRawResource(rawId);
			try {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				int n;
				while ((n = in.read(buffer)) > 0) {
					out.write(buffer, 0, n);
				}
				return new JSONObject(out.toString("UTF-8"));
			} finally {
				in.close();
			}
		} catch (IOException e) {
			AppLog.logException(e);
		} catch (JSONException e) {
			AppLog.logException(e);
		}
		return null;
	}
}
