/*
 * Background step for an ID-list response. It asks the daily-life manager to fetch missing items
 * for these IDs, then always posts the load-state payload as a success event.
 */
package com.zalsabex.daily;

import com.veltenex.dailylife.DailyLifeManager;
import com.veltenex.dailylife.LifeItemLoadState;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.model.RequestId;
import com.sellevel.dailylife.IDListResponse;

final class DailyItemListTask implements Runnable {
	final DailyItemListProcessor processor;
	final IDListResponse response;
	final RequestId requestId;
	final LifeItemLoadState payload;

	DailyItemListTask(DailyItemListProcessor processor, IDListResponse response, RequestId requestId, LifeItemLoadState payload) {
		this.processor = processor;
		this.response = response;
		this.requestId = requestId;
		this.payload = payload;
	}

	@Override
	public final void run() {
		boolean hit = DailyLifeManager.getInstance().fetchMissingItems(response.ids, requestId);

		EventBus2.getInstance().post("on_request_buddy_daily_success", new BusEvent(payload));
		// The arrival event is posted here only when fetchMissingItems returns false; a true
		// result posts no arrival event from this task.
		if (hit == false) {
			EventBus2.getInstance().post("on_daily_item_list_arrival", new BusEvent(requestId));
		}
	}
}
