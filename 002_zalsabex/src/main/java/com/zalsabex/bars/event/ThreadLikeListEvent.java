/*
 * Response with one page of user ids who liked a thread. It holds the Integer id list, the cursor
 * start of that page and the thread id, all final and stored as passed.
 */
package com.zalsabex.bars.event;

import com.veltenex.network.RequestId;

import java.util.List;

/**
 * 贴的like用户列表
 */
public class ThreadLikeListEvent extends NetworkEvent {
	public final List<Integer> idListInfo;
	public final int cursorStart;
	public final long threadId;

	/**
	 * 构造函数
	 * 
	 * @param requestId
	 *            请求ID
	 * @param threadId
	 *            贴ID
	 */
	public ThreadLikeListEvent(final RequestId requestId,
			final List<Integer> likedUsers, final int cursorStart,
			final long threadId) {
		super(requestId);
		idListInfo = likedUsers;
		this.cursorStart = cursorStart;
		this.threadId = threadId;
	}

}
