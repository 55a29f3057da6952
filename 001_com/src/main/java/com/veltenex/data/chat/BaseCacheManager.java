package com.veltenex.data.chat;

import android.content.Context;
import android.content.SharedPreferences;

import com.veltenex.app.AppInitializer;
import com.veltenex.media.MyUserInfoManager;

/**
 * Settings kept in shared preferences. A subclass names its own file with _getUserProfileName, or
 * else keeps its values in the signed-in user's file, each key led by _getPrefix. check opens the
 * file again when the user has changed, so a user's values never reach the next user.
 */
public abstract class BaseCacheManager {

	private SharedPreferences prefs;
	private String openedName;

	/** The preferences file of this store, or null to use the signed-in user's file. */
	protected String _getUserProfileName() {
		return null;
	}

	/** What every key of this store starts with in a shared file. */
	protected String _getPrefix() {
		return "";
	}

	private String fileName() {
		String name = _getUserProfileName();
		if (name != null) {
			return name;
		}
		return "user_" + MyUserInfoManager.getMyUserId();
	}

	/** Opens the store's file, again if the signed-in user has changed since. */
	public void check() {
		String name = fileName();
		if (prefs == null || !name.equals(openedName)) {
			prefs = AppInitializer.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
			openedName = name;
		}
	}

	private SharedPreferences prefs() {
		check();
		return prefs;
	}

	private String key(String key) {
		String prefix = _getPrefix();
		return prefix == null || prefix.length() == 0 ? key : prefix + "_" + key;
	}

	public int _getInt(String key, int defValue) {
		return prefs().getInt(key(key), defValue);
	}

	public void _setInt(String key, int value) {
		prefs().edit().putInt(key(key), value).apply();
	}

	public long _getLong(String key, long defValue) {
		return prefs().getLong(key(key), defValue);
	}

	public void _setLong(String key, long value) {
		prefs().edit().putLong(key(key), value).apply();
	}

	public float _getFloat(String key, float defValue) {
		return prefs().getFloat(key(key), defValue);
	}

	public void _setFloat(String key, float value) {
		prefs().edit().putFloat(key(key), value).apply();
	}

	public boolean _getBoolean(String key, boolean defValue) {
		return prefs().getBoolean(key(key), defValue);
	}

	public void _setBoolean(String key, boolean value) {
		prefs().edit().putBoolean(key(key), value).apply();
	}

	public String _getString(String key, String defValue) {
		return prefs().getString(key(key), defValue);
	}

	public void _setString(String key, String value) {
		prefs().edit().putString(key(key), value).apply();
	}

	public void _unset(String key) {
		prefs().edit().remove(key(key)).apply();
	}

	/** The keys of this store's values. */
	protected java.util.Set<String> _keys() {
		java.util.Set<String> keys = new java.util.HashSet<String>();
		String prefix = _getPrefix();
		boolean all = prefix == null || prefix.length() == 0;
		for (String k : prefs().getAll().keySet()) {
			if (all) {
				keys.add(k);
			} else if (k.startsWith(prefix + "_")) {
				keys.add(k.substring(prefix.length() + 1));
			}
		}
		return keys;
	}

	/** Removes every value of this store (only its own keys in a shared file). */
	public void _clear() {
		SharedPreferences p = prefs();
		String prefix = _getPrefix();
		SharedPreferences.Editor editor = p.edit();
		if (prefix == null || prefix.length() == 0) {
			editor.clear();
		} else {
			for (String k : p.getAll().keySet()) {
				if (k.startsWith(prefix + "_")) {
					editor.remove(k);
				}
			}
		}
		editor.apply();
	}
}
