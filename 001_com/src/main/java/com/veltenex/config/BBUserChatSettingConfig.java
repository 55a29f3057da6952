/*
 * Persists the section list as one JSON string under the key "value" through the inherited string
 * store with prefix "chat"; restore leaves the defaults in place when nothing is stored.
 */
package com.veltenex.config;

import com.veltenex.data.chat.BaseCacheManager;
import com.veltenex.util.AppLog;

import org.json.JSONException;

public class BBUserChatSettingConfig extends BaseCacheManager {
	
	private static final String VALUE_KEY = "value";
	
	public BBUserChatSettingConfig$BBUserChatSettingConfigSectionList mChatConfig;
	
	public BBUserChatSettingConfig()
	{
		mChatConfig = new BBUserChatSettingConfig$BBUserChatSettingConfigSectionList();
	}
	
	@Override
	protected String _getPrefix() 
	{
		return "chat";
	}
	
	public void save()
	{
		try 
		{
			_setString(VALUE_KEY, mChatConfig.toJSON());
		} 
		catch (JSONException e) 
		{
			AppLog.logException(e);
			e.printStackTrace();
		}
		AppLog.info("Chat setting saved");
	}
	
	public void restore()
	{
		check();
			
		String strVal = _getString(VALUE_KEY, "");
		// An empty string means no saved value, so the list keeps whatever it already holds.
		if (!strVal.isEmpty())
		{
			mChatConfig.fromJSON(strVal);
		}
	}
}
