/*
 * Response with one page of PostInfo replies for a thread and the cursor start of that page. Both
 * fields are final, the list is kept as passed, and the result code is 0.
 */
package com.zalsabex.bars.event;

import com.zalsabex.bars.protocol.cmd.PostInfo;
import com.veltenex.network.RequestId;

import java.util.List;

/**
 * 贴的回复列表
 */
public class ThreadPostListEvent extends NetworkEvent {
	public final int mCursorStart;
	public final List<PostInfo> mPostInfos;

	/**
	 * 构造函数
	 * 
	 * @param requestId
	 *            请求ID
	 * @param postInfos
	 *            回复列表
	 */
	public ThreadPostListEvent(final RequestId requestId, final List<PostInfo> postInfos, final int cursorStart) {
		super(requestId);
		mCursorStart = cursorStart;
		mPostInfos = postInfos;
	}
}
