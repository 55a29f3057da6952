/*
 * Builds a plain-text transcript from locally stored club chat history for a report. The fetched
 * rows are reversed, a date header is written whenever the day changes, and each message becomes
 * one line with its time, sender name and content text. Output stops before the body passes 1000
 * characters, and the whole result is null when a text or image row cannot be parsed.
 */
package com.zalsabex.club.manager;

import android.util.Pair;

import com.zalsabex.club.R;
import com.zalsabex.club.data.BTCContentParser;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubChatInfo;
import com.veltenex.model.SendItem;
import com.veltenex.chat.MessageContentParserContract;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.TimeUtil;
import com.veltenex.manager.UserSession;

import java.util.Collections;
import java.util.List;

public class BBClubReportHelper {
	public static String getClubChatEvidence(int clubId, int userId) {
		// Up to 50 rows for one user in the club.
		List<DBClubChatInfo> items = 
				DatabaseManager.getInstance().getClubChatInfoDao().queryMoreChatHistory(clubId, userId, -1, -1L, 50);
		return processClubChats(items);
	}
	
	public static String getClubChatEvidence(int clubId) {
		List<DBClubChatInfo> items = 
				DatabaseManager.getInstance().getClubChatInfoDao().queryMoreChatHistory(clubId, -1, -1L, 20);
		return processClubChats(items);
	}
	
	private static String processClubChats(List<DBClubChatInfo> items) {
		String report = "";
		
		// Reverses the list returned by the DAO in place, so rows are processed in the opposite of
		// query order.
		Collections.reverse(items);
		int evidencelength = 0;
		String lastTime = "";
		for (DBClubChatInfo info : items) { 
			// The day string is the grouping key; a header is added only when it differs from the
			// previous kept line's day.
			String tmpTime = TimeUtil.format("EEE, dd/MM/yyyy", info.getTimestamp());
			String prefix = "";
			if (!tmpTime.equals(lastTime))
				prefix = String.format("\n%s\r\n", tmpTime);
			
			String temp;
			if (info.getMetatag().startsWith("text")) {
				Pair pair = ((MessageContentParserContract)new BTCContentParser()).parseText(info.getContent());
				// One unparsable text row makes the whole report null.
				if (pair == null) return null;
				
				temp = (String) pair.first;		
			} else if (info.getMetatag().startsWith("img")) {
				
				SendItem source = ((MessageContentParserContract)new BTCContentParser()).parseImage(info.getContent(),
						info.getSubMetaTag());
				if (source == null) return null;
				temp = getContentString(info.getMetatag(), source.getExtra());
				
			} else if (info.getMetatag().startsWith("QuickCheckIn")) {
				// Quick check-ins are skipped without changing the day or the length count.
				continue;
			} else {
				temp = getContentString(info.getMetatag(), null);
				if (temp == null) return null;
			}
			
			// fromId 0 is treated as the current user, whose name comes from the session.
			boolean me = info.getFromId() == 0;
			String name;
			if (me)
				name = UserSession.getInstance().getDisplayName();
			else {
				name = info.getUserInfo().getDisplayName();
			}
			
			// Time right-aligned in 8 columns, name right-aligned in 16, then a tab and the
			// content.
			String by = String.format("%8s %16s \t%s\r\n", 
					TimeUtil.formatTime(info.getTimestamp()),
					name
							,temp);
			// Only message lines are counted, not date headers. The line that crosses the limit is
			// dropped and the loop stops; e.g. 950 counted plus an 80-character line gives 1030,
			// so the report ends at the earlier lines.
			evidencelength += by.length();
			if (evidencelength > 1000)
				break;
			
			if (!prefix.equals(""))
				report += prefix;
			report += by;		
						
			lastTime = tmpTime;
		}
		
		return report;
	}
	
	/**
	 * Produces "[label]" or "[label : extra]" for known media tags, and an empty string for any
	 * other tag. The image branch passes the parsed item's extra as the second value.
	 */
	private static String getContentString(String metaTag, String subMetaTag) {
		String temp = "";
		String prefix;
		if (metaTag.startsWith("vcard")) {
			prefix = "[" + ResourceHelper.getString(R.string.text_chat_history_contact_info);
		} else if (metaTag.startsWith("doodle")) {
			prefix = "[" + ResourceHelper.getString(R.string.text_chat_history_doodle);
		} else if (metaTag.startsWith("img")) {
			prefix = "[" + ResourceHelper.getString(R.string.bt_report_chat_history_image_tag);
		} else if (metaTag.startsWith("gif")) {
			prefix = "[" + ResourceHelper.getString(R.string.bt_report_chat_history_image_tag);
		} else if (metaTag.startsWith("loc")) {
			prefix = "[" + ResourceHelper.getString(R.string.title_location);
		} else if (metaTag.startsWith("sticker")) {
			prefix = "[" + ResourceHelper.getString(R.string.text_chat_history_sticker);
		} else if (metaTag.startsWith("vn")) {
			prefix = "[" + ResourceHelper.getString(R.string.text_chat_history_voice_note);				
		} else if (metaTag.startsWith("vcall")) {
			prefix = "[" + ResourceHelper.getString(R.string.text_chat_history_voice_call);				
		} else {
			return temp;
		}
		
		if (subMetaTag != null) {
			prefix += " : " + subMetaTag;
		}
		
		temp = prefix + "]";
		
		return temp;
	}
}
