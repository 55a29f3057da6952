/*
 * Runnable that posts the item under its request id through postItemWithLocation with a last
 * argument of 0. The owner sender is stored but not used in run().
 */
package com.veltenex.dailylife;

import com.veltenex.bean.BBDailyLifeItemInfo;
import com.veltenex.model.RequestId;

final class LifeItemResendTask implements Runnable {
	final DailyLifeSender owner;
	final RequestId request;
	final BBDailyLifeItemInfo item;

	LifeItemResendTask(DailyLifeSender owner, RequestId request,
					   BBDailyLifeItemInfo item) {
		this.owner = owner;
		this.request = request;
		this.item = item;
	}

	@Override
	public final void run() {
		DailyLifeRequests.getInstance().postItemWithLocation(request, item, 0);
	}
}
