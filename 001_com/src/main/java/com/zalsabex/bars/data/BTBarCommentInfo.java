/*
 * Read-only view of one stored bar comment row, loaded by comment id through the database manager
 * or wrapped as given. Each getter reads the row or its CommentExtraInfo and returns a fixed
 * fallback (-1, an empty string or false) when the row or the value is absent. The thread title is
 * the only value that needs a second lookup, which is done on first use and then kept.
 */
package com.zalsabex.bars.data;

import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarCommentInfo;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.protocol.cmd.CommentExtraInfo;
import com.veltenex.util.TimeUtils;

public class BTBarCommentInfo
{

	public BTBarCommentInfo(long commentId)
	{
		// Every getter null-checks mDbBarCommentInfo, so a row missing from the lookup yields
		// fallback values instead of a failure.
		mDbBarCommentInfo = DatabaseManager.getInstance().getBarCommentDao().get(commentId);
	}

	public BTBarCommentInfo(DBBarCommentInfo dbBarCommentInfo)
	{
		mDbBarCommentInfo = dbBarCommentInfo;
	}

	public boolean isDeleted()
	{
		boolean result = false;
		if (mDbBarCommentInfo != null && mDbBarCommentInfo.isDeleted())
		{
			result = true;
		}
		return result;
	}

	public int getReplyUserId()
	{
		// Returns -1 when the row, its extra info or replyUserId is missing; the Integer is
		// unboxed only after the null check.
		int result = -1;
		CommentExtraInfo extraInfo = getCommentExtra();
		if (extraInfo != null && extraInfo.replyUserId != null)
		{
			result = extraInfo.replyUserId;
		}
		return result;
	}

	public boolean hasReplyUser()
	{
		boolean result = false;
		int userId = getReplyUserId();

		// Both -1 (no value found) and 0 count as having no reply target.
		if (userId != -1 && userId != 0)
		{
			result = true;
		}

		return result;
	}

	public int getBarId()
	{
		int result = -1;
		if (mDbBarCommentInfo != null)
		{
			result = mDbBarCommentInfo.getBarId();
		}
		return result;
	}

	public String getThreadTitle()
	{
		String result = "";
		// The thread is loaded once and kept in mThreadInfo; if the lookup gives null, the next
		// call tries again.
		if (mThreadInfo == null && mDbBarCommentInfo != null)
		{
			mThreadInfo = DatabaseManager.getInstance().getBarThreadDao().get(mDbBarCommentInfo.getThreadId());
		}
		if (mThreadInfo != null && mThreadInfo.getThreadExtraInfo() != null)
		{
			// The title is returned as stored, so it can be null when the extra info holds no
			// title.
			result = mThreadInfo.getThreadExtraInfo().title;
		}
		return result;
	}

	public long getThreadId()
	{
		long result = -1;
		if (mDbBarCommentInfo != null)
		{
			result = mDbBarCommentInfo.getThreadId();
		}
		return result;
	}

	public long getPostId()
	{
		long result = -1;
		if (mDbBarCommentInfo != null)
		{
			result = mDbBarCommentInfo.getPostId();
		}
		return result;
	}

	public long getCommentId()
	{
		long result = -1;
		if (mDbBarCommentInfo != null)
		{
			result = mDbBarCommentInfo.getCommentId();
		}
		return result;
	}

	public int getUserId()
	{
		int userId = -1;
		if (mDbBarCommentInfo != null)
		{
			userId = mDbBarCommentInfo.getUserId();
		}
		return userId;
	}

	public String getContent()
	{
		String content = "";
		CommentExtraInfo extraInfo = getCommentExtra();
		if (extraInfo != null && extraInfo.content != null)
		{
			content = extraInfo.content;
		}
		return content;
	}

	private CommentExtraInfo getCommentExtra()
	{
		CommentExtraInfo extraInfo = null;
		if (mDbBarCommentInfo != null)
		{
			extraInfo = mDbBarCommentInfo.getCommentExtraInfo();
		}
		return extraInfo;
	}

	public String getTimeString()
	{
		String filterdtimeString = "";
		// Only a positive add time is formatted; zero or a negative value gives an empty string.
		if (mDbBarCommentInfo != null && mDbBarCommentInfo.getAddTime() > 0)
		{
			// The cast happens before the multiplication, so the product is computed as a long.
			// For example, 1,500,000,000 * 1000 gives 1,500,000,000,000, which is beyond the int
			// range.
			long time = (long) mDbBarCommentInfo.getAddTime() * 1000;
			filterdtimeString = TimeUtils.formatTime(time);
		}
		return filterdtimeString;
	}

	/**
	 * The backing row is set only by the constructors and is never reassigned.
	 */
	private DBBarCommentInfo mDbBarCommentInfo;
	/**
	 * Filled lazily by getThreadTitle and used nowhere else.
	 */
	private DBBarThreadInfo mThreadInfo;

}
