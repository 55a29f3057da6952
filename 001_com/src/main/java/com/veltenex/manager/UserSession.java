package com.veltenex.manager;

import com.veltenex.bean.BBUserInfo;
import com.veltenex.media.MyUserInfoManager;

/**
 * The signed-in user, as the callers of other versions ask for it; the answers come from
 * {@link MyUserInfoManager}. userId, currentUserId and myUserId hold the user's id from the last
 * login on.
 */
public class UserSession {

	private static final UserSession INSTANCE = new UserSession();

	public static Integer userId = 0;
	public static Integer currentUserId = 0;
	public static Integer myUserId = 0;

	protected UserSession() {
	}

	public static UserSession getInstance() {
		return INSTANCE;
	}

	/** Called when a login names the user. */
	public static void setUserId(Integer id) {
		userId = id;
		currentUserId = id;
		myUserId = id;
	}

	public static int getUserId() {
		return MyUserInfoManager.getMyUserId();
	}

	public static int getCurrentUserId() {
		return getUserId();
	}

	public static int getMyUserId() {
		return getUserId();
	}

	public static boolean isCurrentUser(int id) {
		return MyUserInfoManager.getInstance().isMe(id);
	}

	public static boolean isMyself(int id) {
		return isCurrentUser(id);
	}

	public static boolean isMe(int id) {
		return isCurrentUser(id);
	}

	public static boolean isMyUserId(int id) {
		return isCurrentUser(id);
	}

	/** Whether a list of other people leaves this user out: the user is not shown to itself. */
	public static boolean isExcluded(int id) {
		return isCurrentUser(id);
	}

	public static String getCountryCode() {
		return MyUserInfoManager.getCountryCode();
	}

	public static String getCountry() {
		return getCountryCode();
	}

	public static String getRegion() {
		return getCountryCode();
	}

	public static String getUserKey() {
		return MyUserInfoManager.getInstance().getAccount();
	}

	private static BBUserInfo info() {
		return MyUserInfoManager.getInstance().getUserInfo();
	}

	public static String getDisplayName() {
		BBUserInfo info = info();
		return info == null ? MyUserInfoManager.getInstance().getNickname2() : info.getDisplayName();
	}

	public static String getUserName() {
		return getDisplayName();
	}

	public static long getAvatar() {
		BBUserInfo info = info();
		return info == null ? 0L : info.getAvatar();
	}

	public static long getCover() {
		BBUserInfo info = info();
		return info == null ? 0L : info.getCover();
	}
}
