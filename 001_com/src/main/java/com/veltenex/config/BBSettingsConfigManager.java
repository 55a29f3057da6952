/*
 * Keeps chat settings per user, group, club and globally, and stores each one as Base64-encoded
 * JSON in the user database's config store under a prefixed key. The global config is read once
 * when the singleton is built. Lookups for other keys go through retrieveConfig, which fills a map
 * cache from the database or else seeds a copy of the global config. Saving a config equal to the
 * global one deletes its record, so that key falls back to the global values. logout drops the
 * singleton so the next getInstance reloads from the database.
 */
package com.veltenex.config;

import android.util.Base64;

import com.zalsabex.StyleIds;
import com.veltenex.bean.BBConfigInfo;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.util.AppLog;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

public class BBSettingsConfigManager {
	/**
	 * Built lazily by getInstance and reset to null by logout.
	 */
	private static BBSettingsConfigManager __instance = null;

	/**
	 * Keys are prefix plus id, e.g. user 42 is "chat.42", group 7 is "discussion.7" and club 7 is
	 * "club.7"; the global record is "chat.g".
	 */
	private static final String PREFIX_USER_CHAT_CONFIG = "chat.";
	private static final String PREFIX_GROUP_CHAT_CONFIG = "discussion.";
	private static final String PREFIX_CLUB_CHAT_CONFIG = "club.";
	private static final String SUFFIX_USER_CHAT_GLOBAL = "g";

	/**
	 * Live object returned by getGlobalChatConfig and compared against by every save method, so
	 * changes made through that reference change which configs count as global.
	 */
	private BBUserChatConfigInfo globalUserConfig;
	// For cache
	private HashMap<String, BBUserChatConfigInfo> configCache = new HashMap<String, BBUserChatConfigInfo>();

	public static BBSettingsConfigManager getInstance() {
		if (__instance == null) {
			__instance = new BBSettingsConfigManager();
		}
		return __instance;
	}

	/**
	 * Any decoding or JSON problem surfaces from fromJson as UnsupportedEncodingException, so a
	 * bad stored record also yields the default config.
	 */
	private BBSettingsConfigManager() {
		BBConfigInfo globalConfig = UserDatabase.getInstance().configStore.getConfig(PREFIX_USER_CHAT_CONFIG + SUFFIX_USER_CHAT_GLOBAL);
		if (globalConfig == null) {
			globalUserConfig = BBUserChatConfigInfo.getDefaultConfig();
		} else {
			byte[] rawConfig = Base64.decode(globalConfig.getContent().getBytes(), Base64.DEFAULT);
			try {
				globalUserConfig = BBUserChatConfigInfo.fromJson(new String(rawConfig, "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				globalUserConfig = BBUserChatConfigInfo.getDefaultConfig();
				AppLog.logException(e);
			}
		}
	}
    
    /**
     * Returns null when the stored record cannot be parsed; nothing is cached then, so the next
     * call reads the database again.
     */
    private BBUserChatConfigInfo retrieveConfig(String key) {
        // cached config if present, else the stored config (cached),
        // else a copy of the global config (cached)
        BBUserChatConfigInfo config;
        if (configCache.containsKey(key)) {
            config = configCache.get(key);
        } else {
            BBConfigInfo configDb = UserDatabase.getInstance().configStore.getConfig(key);
            if (configDb == null || configDb.getContent() == null) {
                // A copy, so that edits to a per-key config leave the global object untouched.
                config = globalUserConfig.copy();
                configCache.put(key, config);
            } else {
                byte[] rawConfig = Base64.decode(configDb.getContent().getBytes(), Base64.DEFAULT);
                try {
                    config = BBUserChatConfigInfo.fromJson(new String(rawConfig, "UTF-8"));
                    configCache.put(key, config);
                } catch (UnsupportedEncodingException e) {
                    config = null;
                    AppLog.logException(e);
                }
            }
        }
        
        return config;
    }
	
	public BBUserChatConfigInfo getGlobalChatConfig() {
		return globalUserConfig;
	}

	/**
	 * For userId 42 this reads key "chat.42".
	 */
	public BBUserChatConfigInfo getUserConfig(int userId) {
	    return retrieveConfig(PREFIX_USER_CHAT_CONFIG + userId);
	}

	public void saveUserConfig(int userId, BBUserChatConfigInfo config) {
	    String key = PREFIX_USER_CHAT_CONFIG + userId;
		// An equal config is not stored: deleting the record and cache entry makes the next lookup
		// return a fresh copy of the global config.
		if (config.equals(globalUserConfig)) {
			deleteRecord(key);
			AppLog.info("fall back to global config");
		} else {
			try {
				String json = BBUserChatConfigInfo.toJson(config);
				BBConfigInfo dbConfig = new BBConfigInfo();
				dbConfig.setSessionId(key);
				dbConfig.setContent(Base64.encodeToString(json.getBytes(), Base64.DEFAULT));
				// The cache is updated before the database write, so the next lookup returns this
				// object without decoding.
				configCache.put(key, config); // cache that
				UserDatabase.getInstance().configStore.saveConfig(dbConfig);
			} catch (UnsupportedEncodingException e) {
				AppLog.logException(e);
				e.printStackTrace();
			}
		}
	}

	/**
	 * Removing also drops the cache entry, so the next getUserConfig returns a copy of the global
	 * config.
	 */
	public void removeUserConfig(int userId) {
	    String key = PREFIX_USER_CHAT_CONFIG + userId;
		deleteRecord(key);
	}
	
	public BBUserChatConfigInfo getGroupConfig(long id) {
        return retrieveConfig(PREFIX_GROUP_CHAT_CONFIG + id);
	}
	
	public void saveGroupConfig(long id, BBUserChatConfigInfo config) {
        String key = PREFIX_GROUP_CHAT_CONFIG + id;
        if (config.equals(globalUserConfig)) {
            deleteRecord(PREFIX_GROUP_CHAT_CONFIG + id);
            AppLog.info("fall back to global config");
        } else {
            try {
                String json = BBUserChatConfigInfo.toJson(config);
                BBConfigInfo dbConfig = new BBConfigInfo();
                dbConfig.setSessionId(key);
                dbConfig.setContent(Base64.encodeToString(json.getBytes(), Base64.DEFAULT));
                configCache.put(key, config); // cache that
                UserDatabase.getInstance().configStore.saveConfig(dbConfig);
            } catch (UnsupportedEncodingException e) {
                AppLog.logException(e);
            }
        }
		
	}
	
	public void removeGroupConfig(long id) {
        String key = PREFIX_GROUP_CHAT_CONFIG + id;
		deleteRecord(key);
	}

    private void deleteRecord(String key) {
        UserDatabase.getInstance().configStore.deleteConfig(key);
        configCache.remove(key);
	}

	/**
	 * fontOption 0 gives small_font_style, 1 mid and 2 large; any other value, such as 5, falls to
	 * mid_font_style.
	 */
	public int getFontStyle(String sessionId) {
		// only the global font option is used
        int fontSize;
        switch (globalUserConfig.fontOption) {
            case 0:
                fontSize = StyleIds.small_font_style;
                break;
            case 1:
                fontSize = StyleIds.mid_font_style;
                break;
            case 2:
                fontSize = StyleIds.large_font_style;
                break;
            default:
                fontSize = StyleIds.mid_font_style;
        }
		return fontSize;
	}
	
	/**
	 * The in-memory global config is replaced even if serialization fails; per-key entries already
	 * in configCache keep their values.
	 */
	public void saveGlobalConfiguration(BBUserChatConfigInfo globalConfig) {
		this.globalUserConfig = globalConfig;
		
		try {
			String json = BBUserChatConfigInfo.toJson(globalConfig);
			BBConfigInfo dbConfig = new BBConfigInfo();
			dbConfig.setSessionId(PREFIX_USER_CHAT_CONFIG + SUFFIX_USER_CHAT_GLOBAL);
			dbConfig.setContent(Base64.encodeToString(json.getBytes(), Base64.DEFAULT));
			UserDatabase.getInstance().configStore.saveConfig(dbConfig);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			AppLog.logException(e);
		}
	}

    /**
     * The next getInstance builds a new manager and reads the global config from the database
     * again.
     */
    public void logout() {
	    __instance = null;
	}

	public BBUserChatConfigInfo getClubConfig(long id) {
        return retrieveConfig(PREFIX_CLUB_CHAT_CONFIG + id);
	}

	public void saveClubConfig(long id, BBUserChatConfigInfo config) {
        String key = PREFIX_CLUB_CHAT_CONFIG + id;
        if (config.equals(globalUserConfig)) {
            deleteRecord(PREFIX_CLUB_CHAT_CONFIG + id);
            AppLog.info("fall back to global config");
        } else {
            try {
                String json = BBUserChatConfigInfo.toJson(config);
                BBConfigInfo dbConfig = new BBConfigInfo();
                dbConfig.setSessionId(key);
                dbConfig.setContent(Base64.encodeToString(json.getBytes(), Base64.DEFAULT));
                configCache.put(key, config); // cache that
                UserDatabase.getInstance().configStore.saveConfig(dbConfig);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                AppLog.logException(e);
            }
        }
	}

    /**
     * Takes a full key such as "club.7" and follows the same cache-then-database-then-global path.
     */
    public BBUserChatConfigInfo getConfig(String key) {
        return retrieveConfig(key);
    }

}
