/*
 * Identifies a target by user, bar, thread, post and comment ids, with -1 for any level not given.
 * It writes and reads JSON with five fixed keys, and equality compares all five ids.
 */
package com.zalsabex.bars.data;

import com.veltenex.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class ObjectId {
	private static final String KEY_BAR_ID = "bar_id";
	private static final String KEY_THREAD_ID = "thread_id";
	private static final String KEY_POST_ID = "post_id";
	private static final String KEY_COMMENT_ID = "comment_id";
	private static final String KEY_USER_ID = "user_id";
	
	private int mUserId;
	private int mBarId;
	private long mThreadId;
	private long mPostId;
	private long mCommentId;

	public ObjectId(int userId, int barId, long threadId, long postId,long commentId) {
		mBarId = barId;
		mThreadId = threadId;
		mPostId = postId;
		mCommentId = commentId;
		mUserId = userId;
	}
	
	/**
	 * The shorter constructors fill unset levels with -1: ObjectId(7, 42) gives user -1, bar 7,
	 * thread 42, post -1, comment -1.
	 */
	public ObjectId(int barId) {
		this(-1, barId, -1L, -1L, -1L);
	}
	
	public ObjectId(int barId, long threadId) {
		this(-1, barId, threadId, -1L, -1L);
	}
	
	public ObjectId(int barId, long threadId, long postId)
	{
		this(-1, barId, threadId, postId,-1L);
	}
	
	public ObjectId(int barId, long threadId, long postId, long commentId)
	{
		this(-1, barId, threadId, postId, commentId);
	}
	
	/**
	 * Returns "" if building the JSON fails.
	 */
	public String toJson() {
		try {
			JSONObject obj = new JSONObject();
			obj.put(KEY_BAR_ID, mBarId);
			obj.put(KEY_THREAD_ID, mThreadId);
			obj.put(KEY_POST_ID, mPostId);
			obj.put(KEY_COMMENT_ID, mCommentId);
			obj.put(KEY_USER_ID, mUserId);
			return obj.toString();
		} catch (JSONException e) {
			Logger.log(e);
		}
		return "";
	}
	
	/**
	 * Unlike toJson, bad text or any missing key ends construction with the exception, the checked
	 * JSONException included, instead of a half-filled object.
	 */
	public ObjectId(String str) {
		try {
			JSONObject obj  = new JSONObject(str);
			mBarId = obj.getInt(KEY_BAR_ID);
			mThreadId = obj.getLong(KEY_THREAD_ID);
			mPostId = obj.getLong(KEY_POST_ID);
			mCommentId = obj.getLong(KEY_COMMENT_ID);
			mUserId =obj.getInt(KEY_USER_ID);
		} catch(Throwable e) {
			// Writing throw before the call shows the compiler the constructor stops here.
			throw rethrow(e);
		}
	}
	
	public String toString() {
		return "user=" + mUserId + ", bar=" + mBarId + ", thread=" + mThreadId + ", post=" + mPostId + ", comment="
				+ mCommentId;
	}
	
	public boolean equals(Object obj) {
		boolean result = false;
		if (obj instanceof ObjectId) {
			ObjectId objectId = (ObjectId) obj;
			
			// All five ids must match, the user id included.
			result = mUserId == objectId.mUserId &&mBarId == objectId.mBarId 
					&& mThreadId == objectId.mThreadId && mPostId == objectId.mPostId && mCommentId == objectId.mCommentId;
		}
		return result;
	}
	
	/**
	 * The only setter; the other ids are fixed once built.
	 */
	public void setUserId(int userId)
	{
		mUserId = userId;
	}
	
	public int getBarId() {
		return mBarId;
	}
	
	public long getThreadId()
	{
		return mThreadId;
	}
	
	public long getPostId()
	{
		return mPostId;
	}
	
	public long getCommentId() {
	    return mCommentId;
	}
	
	public int getUserId() {
		return mUserId;
	}
	
	// Rethrows any throwable, checked ones included, without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
