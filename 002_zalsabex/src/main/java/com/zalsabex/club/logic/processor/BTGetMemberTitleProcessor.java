package com.zalsabex.club.logic.processor;

import com.zalsabex.club.orm.LocalClubStorage;
import com.zalsabex.club.protocol.MemberTitleTemplate;
import com.zalsabex.club.protocol.ResponseMemberTitle;
import com.zalsabex.game.logic.processors.AbstractTCPProcessor;
import com.veltenex.util.Logger;
import com.veltenex.media.MessageParser;
import com.veltenex.util.StringUtil;
import com.veltenex.manager.UserSession;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Saves the member title templates from the server as JSON, keyed by template name, under a
 * per-user storage key.
 */
public class BTGetMemberTitleProcessor extends AbstractTCPProcessor {

	public int getCommand() {
		return 41;
	}

	@Override
	@SneakyThrows
	public void processLogic(byte[] data, int offset, int length) {
		ResponseMemberTitle title = MessageParser.parser.parseFrom(data, offset, length, ResponseMemberTitle.class);
		if (title == null) {
			return;
		}
		
		if (title.ErrorCode != 0) {
			Logger.log("Error code=" + title.ErrorCode);
			return;
		}
		
		JSONObject json = new JSONObject();
		// A duplicate template name overwrites the earlier entry in the JSON object.
		for (MemberTitleTemplate template : title.MemberTitle) {
			JSONArray arr = new JSONArray();
			for (String temp : template.Title) {
				arr.put(temp);
			}
			try {
				json.put(template.TemplateName, arr);
			} catch (JSONException e) {
				// thrown only for a null template name; it ends the processing as before
				throw new IllegalStateException(e);
			}
		}
		
		// The storage key comes from the session user key, so each account keeps its own
		// templates.
		String saveKey = StringUtil.keyFor(UserSession.getInstance().getUserKey(), "SG");
		LocalClubStorage.getInstance().saveTitleTemplates(saveKey, json);
	}

}
