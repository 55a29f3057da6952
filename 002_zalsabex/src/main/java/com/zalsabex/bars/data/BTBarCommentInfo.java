/*
 * Wraps one stored comment record, loaded from the database by id or passed in directly. Missing
 * data is turned into defaults: -1 for ids, empty strings for text and time, and false for flags.
 * The parent thread record is fetched lazily on the first title request and cached in a field.
 */
package com.zalsabex.bars.data;

import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarCommentInfo;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.protocol.cmd.CommentExtraInfo;
import com.veltenex.util.TimeUtil;

public class BTBarCommentInfo {

	/**
	 * If no row exists for the id the record stays null, and each getter then returns its default.
	 */
	public BTBarCommentInfo(long commentId) {
		mDbBarCommentInfo = DatabaseManager.getInstance().getBarCommentDao().get(commentId);
	}

	public BTBarCommentInfo(DBBarCommentInfo dbComment) {
		mDbBarCommentInfo = dbComment;
	}

	public boolean isDeleted() {
		boolean isDeleted = false;

		if (mDbBarCommentInfo != null && mDbBarCommentInfo.isDeleted()) {
			isDeleted = true;
		}

		return isDeleted;
	}

	public int getReplyUserId() {
		CommentExtraInfo commentExtraInfo = getCommentExtra();

		int replyUserId = -1;

		if (commentExtraInfo != null && commentExtraInfo.replyUserId != null) {
			replyUserId = commentExtraInfo.replyUserId.intValue();
		}

		return replyUserId;
	}

	public boolean hasReplyUser() {
		boolean hasReply = false;

		int replyUserId = getReplyUserId();
		// Both -1 (no extra data or no reply id) and 0 count as having no reply user.
		if (replyUserId != -1 && replyUserId != 0) {
			hasReply = true;
		}

		return hasReply;
	}

	public int getBarId() {
		int barId = -1;

		if (mDbBarCommentInfo != null) {
			barId = mDbBarCommentInfo.getBarId();
		}

		return barId;
	}

	public String getThreadTitle() {
		// The thread is cached after the first lookup. If its row is missing the field stays null,
		// and the lookup repeats on the next call.
		if (mThreadInfo == null && mDbBarCommentInfo != null) {
			mThreadInfo = DatabaseManager.getInstance().getBarThreadDao()
					.get(mDbBarCommentInfo.getThreadId());
		}

		String title = "";

		if (mThreadInfo != null && mThreadInfo.getThreadExtraInfo() != null) {
			title = mThreadInfo.getThreadExtraInfo().title;
		}

		return title;
	}

	public long getThreadId() {
		long threadId = -1;

		if (mDbBarCommentInfo != null) {
			threadId = mDbBarCommentInfo.getThreadId();
		}

		return threadId;
	}

	public long getPostId() {
		long postId = -1;

		if (mDbBarCommentInfo != null) {
			postId = mDbBarCommentInfo.getPostId();
		}

		return postId;
	}

	public long getCommentId() {
		long commentId = -1;

		if (mDbBarCommentInfo != null) {
			commentId = mDbBarCommentInfo.getCommentId();
		}

		return commentId;
	}

	public int getUserId() {
		int userId = -1;

		if (mDbBarCommentInfo != null) {
			userId = mDbBarCommentInfo.getUserId();
		}
		return userId;
	}

	public String getContent() {
		CommentExtraInfo commentExtraInfo = getCommentExtra();
		String content = "";

		if (commentExtraInfo != null && commentExtraInfo.content != null) {
			content = commentExtraInfo.content;
		}

		return content;
	}

	private CommentExtraInfo getCommentExtra() {
		CommentExtraInfo commentExtraInfo = null;

		if (mDbBarCommentInfo != null) {
			commentExtraInfo = mDbBarCommentInfo.getCommentExtraInfo();
		}

		return commentExtraInfo;
	}

	public String getTimeString() {
		String result = "";

		// An add time of 0 or below is treated as unset and gives an empty string instead of a
		// formatted time.
		if (mDbBarCommentInfo != null && mDbBarCommentInfo.getAddTime() > 0) {
			result = TimeUtil.formatTime(mDbBarCommentInfo.getAddTime());
		}

		return result;
	}

	/**
	 * Null when the id lookup in the constructor found no row.
	 */
	private DBBarCommentInfo mDbBarCommentInfo;
	private DBBarThreadInfo mThreadInfo;
}
