package com.veltenex.manager;

import com.veltenex.data.chat.BaseCacheManager;
import com.veltenex.imageloader.buddy.BuddyCache;
import com.veltenex.media.MyUserInfoManager;

/**
 * The signed-in account as the feature screens ask about it: who the user is, where the account
 * belongs, and whom it blocks or has as buddies. Its own settings (the buzz circles chosen last,
 * the share mode ...) stand in the signed-in user's preferences file.
 */
public final class AccountManager extends BaseCacheManager {

	private static final AccountManager INSTANCE = new AccountManager();

	private AccountManager() {
	}

	public static AccountManager getInstance() {
		return INSTANCE;
	}

	public static int getUserId() {
		return MyUserInfoManager.getMyUserId();
	}

	public static int getCurrentUserId() {
		return getUserId();
	}

	public int getMyUserId() {
		return getUserId();
	}

	/** The id the user's own databases are named by; 0 before sign-in. */
	public int getDatabaseId() {
		return getUserId();
	}

	public boolean isCurrentUser(int userId) {
		return userId == getUserId();
	}

	public boolean isMe(int userId) {
		return isCurrentUser(userId);
	}

	public boolean isMyself(int userId) {
		return isCurrentUser(userId);
	}

	public boolean isMyUserId(int userId) {
		return isCurrentUser(userId);
	}

	/** Whether the profile or timeline shown is the user's own. */
	public boolean isOwner(int userId) {
		return isCurrentUser(userId);
	}

	public boolean isBlocked(int userId) {
		return BuddyCache.getInstance().isBlacklisted(userId);
	}

	public boolean isBuddy(int userId) {
		return BuddyCache.getInstance().isBuddy(userId);
	}

	/** The account's country code, which also names its region. */
	public String getCountryCode() {
		return MyUserInfoManager.getCountryCode();
	}

	public String getCountry() {
		return getCountryCode();
	}

	public String getRegion() {
		return getCountryCode();
	}

	public void setCoverId(long coverId) {
		MyUserInfoManager.getInstance().setCover2(coverId);
	}

	/** The circles the user shared buzz posts with last time, comma separated. */
	public String getCircleIds() {
		return _getString("circle", "");
	}

	public String getShareCircleIds() {
		return getCircleIds();
	}

	public String getSavedCircleIds() {
		return getCircleIds();
	}

	public String getSelectedCircleIds() {
		return getCircleIds();
	}
}
