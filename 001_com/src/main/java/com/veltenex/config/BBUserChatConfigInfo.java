/*
 * Holds one chat's settings: background, pending input text, whisper duration, font option,
 * notification mode and read markers. It converts these to and from a JSON object for
 * BBSettingsConfigManager. Instances come only from getDefaultConfig, copy or fromJson, because
 * the constructor is private. Missing JSON keys fall back to the same values that the field
 * initialisers give. JSON errors in either direction surface as UnsupportedEncodingException, the
 * one checked exception that callers catch.
 */
package com.veltenex.config;

import com.veltenex.util.AppLog;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class BBUserChatConfigInfo {
    public static final int CURRENT_VERSION = 2;
    /**
     * Values for notificationMode; NOTIFICATION_NOT_SET is both the field default and the fallback
     * when the stored JSON lacks the key.
     */
    public static final int NOTIFICATION_NOT_SET = -1;
    public static final int NOTIFICATION_ON = 1;
    public static final int NOTIFICATION_OFF = 2;
    public static final int NOTIFICATION_SILENT = 3;

    /**
     * These initial values are what getDefaultConfig returns and what fromJson uses for absent
     * keys.
     */
    public String background = "";
    public String textInput = "";
    public int whisperSeconds = 10;
    public int fontOption = 1;
    public int notificationMode = NOTIFICATION_NOT_SET;
    public boolean isWhisperDefault = false;
    public long lastReadMessageId = 0;
    public boolean isNotificationBannerSeen = false;
    
    /**
     * Private, so callers must use getDefaultConfig, copy or fromJson.
     */
    private BBUserChatConfigInfo() {}
    
    public static BBUserChatConfigInfo getDefaultConfig() {
        return new BBUserChatConfigInfo();
    }
    
    /**
     * Field-by-field comparison that the manager's save methods use to decide whether a config
     * matches the global one and should be deleted instead of stored.
     */
    @Override
    public boolean equals(Object o) {
        boolean ret = false;
        
        if (o instanceof BBUserChatConfigInfo) {
            BBUserChatConfigInfo peer = (BBUserChatConfigInfo)o;
            ret = background.equals(peer.background)
                && whisperSeconds == peer.whisperSeconds
                && isWhisperDefault == peer.isWhisperDefault
                && textInput.equals(peer.textInput)
                && notificationMode == peer.notificationMode
                && lastReadMessageId == peer.lastReadMessageId
                && isNotificationBannerSeen == peer.isNotificationBannerSeen;
        }
        
        // function checking for equals method *must* be null-safe
        return ret;
    }
    
    /**
     * Gives each per-key config its own instance seeded from the global one, so later edits stay
     * local.
     */
    public BBUserChatConfigInfo copy() {
        BBUserChatConfigInfo info = new BBUserChatConfigInfo();
        info.background = background;
        info.textInput = textInput;
        info.whisperSeconds = whisperSeconds;
        info.isWhisperDefault = isWhisperDefault;
        info.lastReadMessageId = lastReadMessageId;
        info.notificationMode = notificationMode;
        info.isNotificationBannerSeen = isNotificationBannerSeen;
        return info;
    }
    
    /**
     * Example: {"whisperSeconds":5} yields whisperSeconds 5, fontOption 1, empty background and
     * textInput, and notificationMode -1.
     */
    public static BBUserChatConfigInfo fromJson(String data) throws UnsupportedEncodingException {
        BBUserChatConfigInfo info = new BBUserChatConfigInfo();
        
        try {
            JSONObject source = new JSONObject(data);
            
            // missing keys fall back to the default values
            info.background = source.has("background") ? source.getString("background") : "";
            info.textInput = source.has("textInput") ? source.getString("textInput") : "";
            info.whisperSeconds = source.has("whisperSeconds") ? source.getInt("whisperSeconds") : 10;
            info.fontOption = source.has("fontOption") ? source.getInt("fontOption") : 1;
            info.isWhisperDefault = source.has("isWhisperDefault") ? source.getBoolean("isWhisperDefault") : false;
            info.lastReadMessageId = source.has("lastReadMessageId") ? source.getLong("lastReadMessageId") : 0;
            // This key is snake_case, unlike the others, and must stay identical to the one
            // written in toJson or stored modes read back as NOT_SET.
            info.notificationMode = source.has("notification_mode") ? source.getInt("notification_mode") : NOTIFICATION_NOT_SET;
            info.isNotificationBannerSeen = source.has("isNotificationBannerSeen") ? source.getBoolean("isNotificationBannerSeen") : false;
            
        } catch (JSONException e) {
            e.printStackTrace();
            AppLog.logException(e);
            // Malformed JSON or a value of the wrong type ends here; callers treat this like any
            // other decoding failure.
            throw new UnsupportedEncodingException("Not a proper JSON String");
        }
        
        return info;
    }
    
    /**
     * Writes every field under the same keys fromJson reads, so a config survives a round trip
     * through the manager's Base64 storage.
     */
    public static String toJson(BBUserChatConfigInfo config) throws UnsupportedEncodingException {
        JSONObject dest = new JSONObject();
        
        try {
            dest.put("background", config.background);
            dest.put("textInput", config.textInput);
            dest.put("whisperSeconds", config.whisperSeconds);
            dest.put("fontOption", config.fontOption);
            dest.put("isWhisperDefault", config.isWhisperDefault);
            dest.put("lastReadMessageId", config.lastReadMessageId);
            dest.put("notification_mode", config.notificationMode);
            dest.put("isNotificationBannerSeen", config.isNotificationBannerSeen);
        } catch (JSONException e) {
            AppLog.logException(e);
            throw new UnsupportedEncodingException("Not able to the parse the given object into JSON String");
        }
        
        return dest.toString();
    }
}
