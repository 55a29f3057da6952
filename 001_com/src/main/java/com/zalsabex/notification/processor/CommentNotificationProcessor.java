/*
 * Handles notification command 3 and acts only on the "a_comment" action, with the same steps as
 * the a_comment branch of NotificationProcessor but decoding with a new Wire instance instead of
 * ProtoCodec. It marks the comment's status, then either refreshes that item's comments or fetches
 * the item when it is not known locally.
 */
package com.zalsabex.notification.processor;

import com.veltenex.bean.BBDailyLifeItemInfo;
import com.veltenex.dailylife.CommentRequester;
import com.veltenex.dailylife.DailyLifeItemStore;
import com.veltenex.dailylife.DailyLifeManager;
import com.veltenex.dailylife.DailyLifeRequests;
import com.veltenex.model.RequestId;
import com.veltenex.util.AppLog;
import com.squareup.wire.Wire;
import com.sellevel.onlinenotification.Notification;
import com.sellevel.onlinenotification.dailylife.CommentParam;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class CommentNotificationProcessor extends BaseNotificationProcessor {
    @Override
    public final int getCommand() {
        return 3;
    }

    @Override
    public final void handle(byte[] buffer, int offset, int len) throws IOException {
        Notification msg = new Wire().parseFrom(buffer, offset , len, Notification.class);
        AppLog.d("Notification msg:%s", msg);
        String notification = msg.action;
        // Any other action is ignored; a null action throws NullPointerException here, which
        // process catches and logs.
        if (notification.equals("a_comment")) {
            CommentParam commentParam = new Wire().parseFrom(msg.parameter.toByteArray(), CommentParam.class);
            long itemId = commentParam.item_id;
            long lastCommentId = commentParam.comment_id;
            List<Long> commentIdList = new ArrayList<Long>();
            commentIdList.add(lastCommentId);
            // The store is updated with the comment id, not the item id, and status 1; the a_item
            // branch in NotificationProcessor uses 0 with item ids.
            DailyLifeItemStore.getInstance().updateStatusByIds(commentIdList, 1);

            BBDailyLifeItemInfo dailyLifeItemInfo = DailyLifeManager.findItemById(itemId);
            // Known item: request its comments using the stored comment version. Unknown item,
            // e.g. item_id 42 not found: request item 42 itself under a new RequestId.
            if(dailyLifeItemInfo != null) {
                CommentRequester.getInstance().requestComments(itemId, dailyLifeItemInfo.getCommentVersion());
            } else {
                List<Long> itemIdList = new ArrayList<Long>();
                itemIdList.add(itemId);
                DailyLifeRequests.getInstance().requestDailyItems(new RequestId(), itemIdList);
            }
        }
    }
}
