/*
 * Snapshot of a user's standing in a bar for display in a list of likes. It combines the bar
 * membership row, the user's profile, and whether this user started the given thread. All three
 * lookups happen once in the constructor; the getters only read the stored results and return
 * defaults when a lookup gave nothing.
 */
package com.zalsabex.bars.data;

import com.zalsabex.bars.R;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarMemberInfo;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.util.ResourceUtil;
import com.veltenex.media.UserInfoManager;

public class BTBarMemberLikeInfo
{

	public BTBarMemberLikeInfo(int barId, int userId, long threadId)
	{
		mDBBarMemberInfo = DatabaseManager.getInstance().getBarMemberDao().get(barId, userId);
		mBBUserInfo = UserInfoManager.getInstance().getUserInfo(userId);
		DBBarThreadInfo barThreadInfo = DatabaseManager.getInstance().getBarThreadDao().get(threadId);
		// mIsFirst is true only when the thread exists and its author id equals userId.
		if (barThreadInfo != null && barThreadInfo.getUserId() == userId) {
			mIsFirst = true;
		}
		else
		{
			mIsFirst = false;
		}
	}

	public String getDisplayName()
	{
		if (mBBUserInfo != null)
		{
			return mBBUserInfo.getDisplayName();
		}
		else
		{
			return ResourceUtil.getString(R.string.label_zalsabex_user);
		}
	}

	public int getUserId()
	{
		if (mBBUserInfo != null)
		{
			// The id comes from the profile, not from the constructor argument, so it is -1
			// whenever no profile was loaded.
			return mBBUserInfo.getUserId();
		}
		else
		{
			return -1;
		}
	}

	public long getAvatarId()
	{
		if (mBBUserInfo != null)
		{
			return mBBUserInfo.getAvatar();
		}
		else
		{
			// The avatar id falls back to 1 when no profile was loaded.
			return 1;
		}
	}

	public boolean isOwner()
	{
		if (mDBBarMemberInfo != null)
		{
			return mDBBarMemberInfo.isOwner();
		}
		else
		{
			return false;
		}
	}

	public boolean isAdmin()
	{
		if (mDBBarMemberInfo != null)
		{
			return mDBBarMemberInfo.isAdmin();
		}
		else
		{
			return false;
		}
	}

	public boolean isFirst()
	{
		return mIsFirst;
	}

	public String getLevel()
	{
		// Level text is formatted only for a row that reports isMember; a non-member row or a
		// missing row gives an empty string.
		if (mDBBarMemberInfo != null && mDBBarMemberInfo.isMember())
			return ResourceUtil.formatString(R.string.bt_bar_level, mDBBarMemberInfo.getLevel());
		else
			return "";
	}

	public boolean isBanned()
	{
		if (mBBUserInfo != null)
			return mBBUserInfo.isUserBanned();
		else
			return false;
	}

	private DBBarMemberInfo mDBBarMemberInfo;
	private BBUserInfo mBBUserInfo;
	/**
	 * Fixed in the constructor; it is false when the thread lookup finds nothing.
	 */
	private boolean mIsFirst;

}
