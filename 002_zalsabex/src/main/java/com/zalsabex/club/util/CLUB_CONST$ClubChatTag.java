/*
 * Holds string tags that mark club chat messages by kind.
 */
package com.zalsabex.club.util;

public interface CLUB_CONST$ClubChatTag {
	public static final String MSG_TAG_CHECKIN = "QuickCheckIn";
	public static final String MSG_TAG_GIF = "gif";
}
