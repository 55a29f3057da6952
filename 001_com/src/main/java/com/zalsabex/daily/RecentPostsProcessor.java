/*
 * Handles the recent-posts response for subcommand 8. Item IDs get status 0 in the item store and
 * missing items are refreshed, while comment IDs get status 1. The request ID is then sent back as
 * a result ack, and the stored recent request ID is reset to 0.
 */
package com.zalsabex.daily;

import com.veltenex.chat3.ProtoCodec;
import com.veltenex.dailylife.DailyLifeItemStore;
import com.veltenex.dailylife.DailyLifeManager;
import com.veltenex.dailylife.DailyLifeRequests;
import com.veltenex.media.DailyLifeConfig;
import com.veltenex.util.AppLog;
import com.sellevel.dailylife.RecentPostsResponse;

import java.util.List;

// update recent status
public final class RecentPostsProcessor extends AbstractResponseProcessor {

    @Override
    public final void handle(final byte[] data, final int start, final int length) {
        final RecentPostsResponse response = ProtoCodec.CursorCodec.parseFrom(data, start, length, RecentPostsResponse.class);
    	AppLog.debug("BBRecentPostsResponseProcessor:%s", response);
        List<Long> updateIds = response.item_ids;
		// Null and empty lists are both skipped, so a response with no item IDs makes no store
		// update or refresh.
		if (updateIds != null && !updateIds.isEmpty()) {
			DailyLifeItemStore.getInstance().updateStatusByIds(response.item_ids, 0);

			// fetch missing items from update new posts list
			DailyLifeManager.getInstance().refreshMissingItems(response.item_ids);
		}
        List<Long> commentUpdateIds = response.comment_ids;
        if (commentUpdateIds != null && !commentUpdateIds.isEmpty()) {
            DailyLifeItemStore.getInstance().updateStatusByIds(response.comment_ids, 1);
        }

        // ack client
        byte[] requestId = response.request_id.toByteArray();
        // The ack and the reset run whether or not either list had entries.
        DailyLifeRequests.getInstance().sendResultAck(requestId);

        // reset RequestId
        DailyLifeConfig.getInstance()._setLong("recent_requestid", 0);
    }

    @Override
    public final int getCommand() {
        return 8;
    }

}
