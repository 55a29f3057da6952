/*
 * Lists invite and share channels as string codes "0" to "8". Because the codes are strings,
 * callers must compare them with equals.
 */
package com.zalsabex.club.util;

public interface CLUB_CONST$InviteFriendsType {
	public static final String ZALSABEX_FRIENDS = "0";
	public static final String FB_FRIENDS = "1";
	public static final String LINE_FRIENDS = "2";
	public static final String WECHAT_FRIENDS = "3";
	public static final String SHARE_BUZZ = "4";
	public static final String FB_POST = "5";
	public static final String WECHAT_MOMENTS = "6";
	public static final String VIBER_FRIENDS = "7";
	public static final String WHATSAPP_FRIENDS = "8";
}
