/*
 * Extends thread info with one post's id, a happy id and that post's extra data. The extra data is
 * read from the post table at construction and again on each forceReloadPost call.
 */
package com.zalsabex.bars.data;

import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.zalsabex.bars.protocol.cmd.PostExtraInfo;

public class BTBarHappyInfo extends BTBarThreadInfo {

	public BTBarHappyInfo(int happyId, long threadId, long postId) {
		super(threadId);

		mPostId = postId;
		mHappyId = happyId;

		forceReloadPost();
	}

	public void forceReloadPost() {
		DBBarPostInfo dbPostInfo = DatabaseManager.getInstance().getBarPostDao().get(mPostId);

		// A missing row leaves the previously loaded extra data in place, so a reload never clears
		// it.
		if (dbPostInfo != null) {
			mPostExtraInfo = dbPostInfo.getPostExtraInfo();
		}
	}

	public String getPostContent() {
		String postContent = "";

		if (mPostExtraInfo != null) {
			postContent = mPostExtraInfo.content;
		}

		return postContent;
	}

	public int getHappyId() {
		return mHappyId;
	}

	public long getPostId() {
		return mPostId;
	}

	private PostExtraInfo mPostExtraInfo;
	private long mPostId;
	private int mHappyId;
}
