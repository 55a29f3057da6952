/*
 * Holds the global chat section plus per-session sections and writes them as one JSON object whose
 * values are themselves JSON text. The global section is stored as a string, the list as a
 * stringified array of section strings, and there is a version number. fromJSON keeps current
 * values for any part it cannot read. It uses the stored version to decide which sections to keep.
 */
package com.veltenex.config;

import android.text.TextUtils;

import com.veltenex.util.AppLog;
import com.veltenex.util.LapTimer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BBUserChatSettingConfig$BBUserChatSettingConfigSectionList 
{
	public List<BBUserChatSettingConfig$BBUserChatSettingConfigSection> mSectionList;
	public BBUserChatSettingConfig$BBUserChatSettingConfigSection mGlobalSection;
	
	// version number for chat config content
	public int version;

	public BBUserChatSettingConfig$BBUserChatSettingConfigSectionList()
	{
	    mSectionList = new ArrayList<BBUserChatSettingConfig$BBUserChatSettingConfigSection>();
		mGlobalSection = new BBUserChatSettingConfig$BBUserChatSettingConfigSection();
	}

	public String toJSON() throws JSONException
	{
		LapTimer timer = new LapTimer("ChattingConfigProfile listToJSON");
		JSONObject jsonObj = new JSONObject();

		if (null != mGlobalSection)
		{
			jsonObj.put("mGlobalSection", mGlobalSection.toJSON());
		}
		
		if (null != mSectionList)
		{
			AppLog.info("toJSON chat config %d", mSectionList.size());
			
			JSONArray array = new JSONArray();
			for (BBUserChatSettingConfig$BBUserChatSettingConfigSection section : mSectionList)
			{
				array.put(section.toJSON());
			}
			
			// Stored as text rather than a nested array, so fromJSON must read it with getString
			// and then parse it again.
			jsonObj.put("mSectionList", array.toString());
		}
		
		// when it needs to write out, means it needs to updated to current version
		if (version <= 0) {
			// Writing changes the field, so a list read with version 0 reports 1 after its first
			// toJSON.
			version = 1;
		}
		
		jsonObj.put("mVersionNumber", version);
	
		timer.lap();
		return jsonObj.toString();
	}

	public void fromJSON(String data)
	{
		JSONObject arrayObj;
		try 
		{
			arrayObj = new JSONObject(data);
		} 
		catch (JSONException e1) 
		{
			// Malformed text becomes an empty object, so every read below throws and is caught:
			// the global section and list keep their contents, and version becomes 0.
			arrayObj = new JSONObject();
		}
		
		//get global section
		try {
			String globalSectionText = arrayObj.getString("mGlobalSection");
			if (null != globalSectionText) {
				mGlobalSection.fromJSON(globalSectionText);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		try {
			// Read before the list because the filter below depends on it.
			version = arrayObj.getInt("mVersionNumber");
		} catch (JSONException e) {
			version = 0;
			e.printStackTrace();
		}
		
		try {
			//get section list
			String text = arrayObj.getString("mSectionList");
			if (null != text)
			{
				// Sections are appended without clearing mSectionList first, so a second fromJSON
				// adds to what is already there.
				JSONArray array = new JSONArray(text);
				int index = 0;
				// isNull is true for an index past the end, so the loop stops at the end of the
				// array or at the first null element.
				while (!array.isNull(index))
				{
					String str = array.getString(index);
            		BBUserChatSettingConfig$BBUserChatSettingConfigSection section = new BBUserChatSettingConfig$BBUserChatSettingConfigSection();
					section.fromJSON(str);
					index++;
					// unless the version is 1, sections without custom content are dropped
					if (version != 1) {
						// Example: with version 0, a section that holds only fontType 2 is
						// dropped; with version 1 it would be kept.
						if (TextUtils.isEmpty(section.bufferedInput) && TextUtils.isEmpty(section.background)) {
							// has no custom content, skip it
						} else {
							// has custom content
		                    mSectionList.add(section);
						}
					} else {
	                    mSectionList.add(section);
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
