/*
 * Holds one chat session's display settings and converts them to and from a flat JSON object; the
 * section list nests these strings.
 */
package com.veltenex.config;

import com.veltenex.util.LapTimer;

import org.json.JSONException;
import org.json.JSONObject;

public class BBUserChatSettingConfig$BBUserChatSettingConfigSection 
{
	public String sessionId;
	public int fontType;
	public String background;
	public int whisperSeconds;
	public String bufferedInput;
	
	public BBUserChatSettingConfig$BBUserChatSettingConfigSection()
	{
		fontType = 1;
		whisperSeconds = 10;
	}
	
	/**
	 * Null fields such as an unset sessionId are dropped, since org.json put with a null value
	 * removes the key.
	 */
	public String toJSON() throws JSONException
	{
		LapTimer timer = new LapTimer("ChattingConfigProfile toJSON");
		JSONObject jsonObj = new JSONObject();
		jsonObj.put("sessionId", sessionId);
		jsonObj.put("fontType", fontType);
		jsonObj.put("background", background);
		jsonObj.put("bufferedInput", bufferedInput);
		jsonObj.put("whisperSeconds", whisperSeconds);
		timer.lap();
		return jsonObj.toString();
	}
	
	/**
	 * Missing keys read as empty string or 0, not as the constructor defaults: {"sessionId":"a"}
	 * gives fontType 0 and whisperSeconds 0.
	 */
	public void fromJSON(String data) throws JSONException
	{
		LapTimer timer = new LapTimer("ChattingConfigProfile fromJSON");
		JSONObject jsonObj = new JSONObject(data);
		sessionId = jsonObj.optString("sessionId");
		background = jsonObj.optString("background");	
		fontType = jsonObj.optInt("fontType");
		bufferedInput = jsonObj.optString("bufferedInput");
		whisperSeconds = jsonObj.optInt("whisperSeconds");
		timer.lap();
	}
}
