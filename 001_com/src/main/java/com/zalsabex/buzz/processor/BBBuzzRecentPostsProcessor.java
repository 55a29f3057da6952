/*
 * Handles command 8 replies: post ids are pushed into BBBuzzRecentManager with kind 0 and comment
 * ids with kind 1. The request is then acknowledged, and recent_requestid is reset to 0.
 */
package com.zalsabex.buzz.processor;

import com.veltenex.chat3.ProtoCodec;
import com.zalsabex.buzz.manager.BBBuzzItemManager;
import com.zalsabex.buzz.manager.BBBuzzNetworkAction;
import com.zalsabex.buzz.manager.BBBuzzRecentManager;
import com.veltenex.media.DailyLifeConfig;
import com.sellevel.dailylife.RecentPostsResponse;

import java.io.IOException;
import java.util.List;

public class BBBuzzRecentPostsProcessor extends AbstractTCPProcessor {
    @Override
    public int getCommand() {
        return 8;
    }

    @Override
    public void processLogic(byte[] data, int offset, int length) throws IOException {
        RecentPostsResponse resp = ProtoCodec.CursorCodec.parseFrom(data, offset, length, RecentPostsResponse.class);
        //handle item ids
        List<Long> ids = resp.item_ids;
        if(ids != null && !ids.isEmpty()) {
            BBBuzzRecentManager.getInstance().push(ids, 0);
            // The same post ids also have their item comments invalidated, so cached comments for
            // those posts are not reused.
            BBBuzzItemManager.getInstance().invalidItemComment(ids);
        }
        //handle comment ids
        List<Long> recents = resp.comment_ids;
        if(recents != null && !recents.isEmpty()) {
            BBBuzzRecentManager.getInstance().push(recents, 1);
        }
        // The ack and the reset run even when both id lists are null or empty.
        BBBuzzNetworkAction.getInstance().ack(resp.request_id.toByteArray());
        DailyLifeConfig.getInstance()._setLong("recent_requestid", 0);
    }
}
