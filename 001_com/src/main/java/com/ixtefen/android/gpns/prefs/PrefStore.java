/*
 * Lazily created singleton over the SharedPreferences file SERVICE_PREF, opened with the context
 * from GNotificationService; every put commits synchronously before returning.
 */
package com.ixtefen.android.gpns.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixtefen.android.gpns.GNotificationService;

/**
 * a Preference helper class for getting and saving preference items.
 * 
 */
public final class PrefStore {

	private static PrefStore instance;
	private SharedPreferences preferences;

	private PrefStore(final Context context) {

		preferences = context.getSharedPreferences("SERVICE_PREF",
				Context.MODE_PRIVATE);
	}

	/**
	 * Built on the first call from GNotificationService.getContext(), which must already return a
	 * context then; later calls reuse the same instance.
	 */
	public static PrefStore getInstance() {
		if (instance == null) {
			instance = new PrefStore(GNotificationService.getContext());
		}
		return instance;
	}

	public final void putString(String key, String value) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(key, value);
		// this form assures us that the commit happens, right away, and we get
		// an indication right here, when it is done
		editor.commit();
	}

	public final String getString(String key,  String defValue) {
		return preferences.getString(key, defValue);
	}

	/**
	 * commit blocks until the write is done, and its boolean result is discarded.
	 */
	public final void putLong(String key, long value) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putLong(key, value);
		editor.commit();
	}

	public final long getLong(String key, long defValue) {
		return preferences.getLong(key, defValue);
	}

}
