/*
 * Creates the bb_config_info table and its sessionId index at version 45, then seeds it with one
 * row per chat section found in the restored chat setting config. Each row holds a default chat
 * config with the section's buffered input and background copied in and whisper turned off. That
 * config is serialized to JSON, Base64-encoded as content and keyed by the section's sessionId.
 */
package com.veltenex.dbupgrade;

import android.text.TextUtils;
import android.util.Base64;

import com.veltenex.config.BBUserChatConfigInfo;
import com.veltenex.config.BBUserChatSettingConfig;
import com.veltenex.config.BBUserChatSettingConfig$BBUserChatSettingConfigSection;
import com.veltenex.util.AppLog;

import java.io.UnsupportedEncodingException;

final class CreateConfigTableScript extends BaseUpgradeScript {
    
    private final static int minVer = 0;
    private final static int maxVer = 45;

	final static String SQL_TEMPLATE =
			  "CREATE TABLE IF NOT EXISTS `bb_config_info` (`content` VARCHAR , `sessionId` VARCHAR , PRIMARY KEY (`sessionId`) );\n"
			+ "CREATE INDEX `bb_config_info_sessionId_idx` ON `bb_config_info` ( `sessionId` );";

    @Override
    public final String getScriptSQL () {
    	final BBUserChatSettingConfig config = new BBUserChatSettingConfig();
    	// The sections read below come from this restore, so it must run first.
    	config.restore();
    	
    	StringBuilder sb = new StringBuilder();
    	sb.append(SQL_TEMPLATE);
    	// With no section list, only the table and index statements are returned.
    	if (config.mChatConfig.mSectionList != null) {
	    	for (BBUserChatSettingConfig$BBUserChatSettingConfigSection section : config.mChatConfig.mSectionList) {
	    		BBUserChatConfigInfo info = BBUserChatConfigInfo.getDefaultConfig();
	    		info.textInput = section.bufferedInput;
	    		info.background = section.background;
	    		info.isWhisperDefault = false; //default
	    		String configStr = null;
	    		try {
					configStr = BBUserChatConfigInfo.toJson(info);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
					AppLog.logException(e);
				}
	    		// A failed serialization leaves configStr null, so that section gets no row.
	    		// Base64 output holds no ';' or quote, so the INSERT stays one statement after the
	    		// upgrader splits on ';'.
	    		if (!TextUtils.isEmpty(configStr))
	    			sb.append(String.format("INSERT INTO `bb_config_info` ('sessionId','content') VALUES('%s','%s');",section.sessionId, Base64.encodeToString(configStr.getBytes(), Base64.DEFAULT)));
	    	}
    	}
    	AppLog.debug("sql %s", sb.toString());
    	return sb.toString();
    }

    CreateConfigTableScript() {
        super(minVer, maxVer);
    }
}
