/*
 * Handles a category bar-list response that carries bar ids. It finds which of those bars are
 * missing from the local bar-info cache or are expired there. If any are, it fetches them with a
 * GetBarInfoRequest and posts "get_category_bar_list_received" once that request's subscriber
 * fires. If none are, it posts the event right away. On an error code it only logs, and no event
 * is posted.
 */
package com.zalsabex.bars.logic.processor;

import java.io.IOException;
import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.network.bar.GetBarInfoRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.dao.BarInfoDao;
import com.zalsabex.bars.protocol.cmd.ResponseObjidList;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.util.ErrorLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BTBarGetBarByCategoryProcessor extends AbstractTCPProcessor {
	@Override
	public void processLogic(byte[] data, int offset, int size) throws IOException {
		final ResponseObjidList list = ProtoCodec.CursorCodec.parseFrom(data, offset, size, ResponseObjidList.class);
		if (list.error != null && list.error != 0) {
			ErrorLogger.error("Ack error=" + ErrorCodes.getErrorMessage(list.error) + ", code=" + list.error);
		} else {
			if (list.objids != null) {
				// The raw id list is logged only for diagnosis and does not affect processing.
				ErrorLogger.info(list.objids.toString());
			}
			List<Integer> idList = new ArrayList<Integer>();
			if (list.objids != null) {
				for (Long objid : list.objids) {
					// intValue narrows each long id to an int, so an id above the int range wraps
					// instead of failing.
					idList.add(objid.intValue());
				}
			}
			List<Integer> nonCachedList = processBar(idList);
			if (nonCachedList.size() > 0) {
				// The subscriber posts the same event whatever the fetch delivers, so listeners
				// get a reply even when the refresh fails.
				new GetBarInfoRequest(nonCachedList, new MainThreadSubscriber() {
					@Override
					public void onEvent(BusEvent event) {
						EventBus.getDefault().post("get_category_bar_list_received",
								new NetworkEvent(list.requestid));
					}
				}).start();
			} else {
				EventBus.getDefault().post("get_category_bar_list_received", new NetworkEvent(list.requestid));
			}
		}
	}

	public int getCommand() {
		return 8;
	}

	// returns the bar ids that are not cached locally or whose cached info has expired
	private static List<Integer> processBar(List<Integer> barids) {
		// The early return skips the database query when there are no ids, and the caller then
		// posts the event at once.
		if (barids == null || barids.size() == 0) {
			return new ArrayList<Integer>();
		}
		BarInfoDao dao = DatabaseManager.getInstance().getBarInfoDao();
		// A single batched lookup loads every cached row, and the loop below only checks map
		// membership.
		Map<Integer, DBBarInfo> map = dao.getMultipleMap(barids);
		List<Integer> nonCachedList = new ArrayList<Integer>();
		for (Integer barid : barids) {
			// Output keeps the input order. Example: ids [3,5,7], where 3 is cached and fresh, 5
			// is absent and 7 is expired, gives [5,7].
			boolean missing = !map.containsKey(barid);
			if (missing) {
				nonCachedList.add(barid);

			} else {
				DBBarInfo barInfo = map.get(barid);
				if (barInfo.isExpired()) {
					nonCachedList.add(barid);
				}
			}
		}
		return nonCachedList;
	}

}
