/*
 * Snapshot of one user's standing in a bar for a given thread. The member row, the user profile
 * and whether the user started the thread are all looked up once in the constructor. The getters
 * then supply fallbacks wherever a lookup returned null.
 */
package com.zalsabex.bars.data;

import com.zalsabex.bars.R;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarMemberInfo;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.util.ResourceHelper;
import com.veltenex.media.UserInfoManager;

public class BTBarMemberLikeInfo {

	public BTBarMemberLikeInfo(int barId, int userId, long threadId) {
		mDBBarMemberInfo = DatabaseManager.getInstance().getBarMemberDao().get(barId, userId);
		mBBUserInfo = UserInfoManager.getInstance().getUserInfo(userId);
		DBBarThreadInfo threadInfo = DatabaseManager.getInstance().getBarThreadDao().get(threadId);

		// is first
		if (threadInfo == null || threadInfo.getUserId() != userId) {
			mIsFirst = false;
		} else {
			mIsFirst = true;
		}
	}

	public String getDisplayName() {
		String displayName = "";

		if (mBBUserInfo != null) {
			displayName = mBBUserInfo.getDisplayName();
		} else {
			// Users without profile data are shown with the generic user label.
			displayName = ResourceHelper.getString(R.string.label_zalsabex_user);
		}

		return displayName;
	}

	public int getUserId() {
		int result = -1;

		if (mBBUserInfo != null) {
			// The id comes from the profile, not from the constructor argument, so it is -1 when
			// no profile was found.
			result = mBBUserInfo.getUserId().intValue();
		}

		return result;
	}

	public long getAvatarId() {
		long avatar = 1;

		if (mBBUserInfo != null) {
			avatar = mBBUserInfo.getAvatar();
		}

		return avatar;
	}

	public boolean isOwner() {
		boolean result = false;

		if (mDBBarMemberInfo != null) {
			result = mDBBarMemberInfo.isOwner();
		}

		return result;
	}

	public boolean isAdmin() {
		boolean result = false;

		if (mDBBarMemberInfo != null) {
			result = mDBBarMemberInfo.isAdmin();
		}

		return result;
	}

	public boolean isFirst() {
		return mIsFirst;
	}

	public String getLevel() {
		String levelString = "";

		if (mDBBarMemberInfo != null) {
			// A row whose user is not a member gives an empty level string, even though the row
			// exists.
			if (mDBBarMemberInfo.isMember()) {
				levelString = ResourceHelper.getFormattedString(R.string.bt_bar_level,
						mDBBarMemberInfo.getLevel());
			}
		}

		return levelString;
	}

	public boolean isBanned() {
		boolean result = false;

		if (mBBUserInfo != null) {
			result = mBBUserInfo.isUserBanned();
		}

		return result;
	}

	private DBBarMemberInfo mDBBarMemberInfo;
	private BBUserInfo mBBUserInfo;
	private boolean mIsFirst;
}
