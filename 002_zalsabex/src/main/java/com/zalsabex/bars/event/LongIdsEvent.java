/*
 * Response with two id lists, valid and deleted. On success both are stored as given and the
 * result code is 0.
 */
package com.zalsabex.bars.event;

import com.veltenex.network.RequestId;

import java.util.List;

/**
 * 取到id列表.
 */
public class LongIdsEvent extends NetworkEvent {
	public final List<Long> validIds;
	public final List<Long> deletedIds;

	/**
	 * 构造函数
	 *
	 * @param requestId 请求ID
	 * @param validIds 取到的有效id
	 * @param deletedIds 失效的id
	 */
	public LongIdsEvent(final RequestId requestId, final List<Long> validIds, final List<Long> deletedIds) {
        super(requestId);
		this.validIds = validIds;
		this.deletedIds = deletedIds;
	}
	/**
	 * On the error path both lists are null, so readers must check the error code or test for null
	 * before iterating.
	 */
	public LongIdsEvent(final RequestId requestId, int errorCode){
		super(requestId, errorCode, null);
		this.validIds = null;
		this.deletedIds = null;
	}
}
