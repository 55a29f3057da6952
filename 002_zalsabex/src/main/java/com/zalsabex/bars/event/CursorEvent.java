/*
 * Cursor-paged id list that reuses LongIdsEvent, storing the fetched ids as valid ids with a new
 * empty deleted list. It also records the page's start offset.
 */
package com.zalsabex.bars.event;

import com.veltenex.network.RequestId;

import java.util.ArrayList;
import java.util.List;

/**
 * cursor接口通过.
 */
public class CursorEvent extends LongIdsEvent {
	public final int start;

	/**
	 * 构造函数
	 * 
	 * @param requestId
	 *            请求ID
	 * @param validIds
	 *            取到的列表
	 */
	public CursorEvent(final RequestId requestId, final List<Long> validIds,
			final int start) {
		super(requestId, validIds, new ArrayList<Long>());
		this.start = start;
	}
}
