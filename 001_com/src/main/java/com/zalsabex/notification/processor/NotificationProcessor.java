/*
 * Handles notification command 1 by decoding a Notification and branching on its action string:
 * "a_item" and "a_comment" mark a status in DailyLifeItemStore and request fresh data from the
 * server, while "r_item" and "r_comment" delete local data and post EventBus2 events. Each
 * parameter payload is decoded a second time as ItemParam or CommentParam, depending on the
 * action. Unknown actions are ignored; a null action throws NullPointerException, which process
 * catches.
 */
package com.zalsabex.notification.processor;

import com.veltenex.bean.BBDailyLifeItemInfo;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.dailylife.CommentRequester;
import com.veltenex.dailylife.CommentResultMapping;
import com.veltenex.dailylife.DailyLifeItemStore;
import com.veltenex.dailylife.DailyLifeManager;
import com.veltenex.dailylife.DailyLifeRequests;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.message.IdListEvent;
import com.veltenex.model.RequestId;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.util.AppLog;
import com.sellevel.onlinenotification.Notification;
import com.sellevel.onlinenotification.dailylife.CommentParam;
import com.sellevel.onlinenotification.dailylife.ItemParam;

import java.util.ArrayList;
import java.util.List;

public final class NotificationProcessor extends BaseNotificationProcessor {
    @Override
    public final int getCommand() {
        return 1;
    }

    @Override
    public final void handle(byte[] buffer, int offset, int len) {
        // Unlike CommentNotificationProcessor, this decodes with ProtoCodec, so handle declares no
        // IOException.
        Notification msg = ProtoCodec.CursorCodec.parseFrom(buffer, offset, len, Notification.class);
        AppLog.d("Notification msg:%s", msg);
        String notification = msg.action;
        if (notification.equals("a_item")) {
            ItemParam itemParam = ProtoCodec.CursorCodec.parseFrom(msg.parameter.toByteArray(), ItemParam.class);
            List<Long> itemIdList = new ArrayList<Long>();
            itemIdList.add(itemParam.item_id);
            // Status 0 is set on the item id before the fetch, so the store records the item
            // before the refreshed data arrives.
            DailyLifeItemStore.getInstance().updateStatusByIds(itemIdList, 0);

            // The same one-element list is reused as the set of item ids to fetch.
            DailyLifeRequests.getInstance().requestDailyItems(new RequestId(), itemIdList);

        } else if (notification.equals("a_comment")) {
            // Example: item_id 42, comment_id 7 sets status 1 on [7], then requests comments for
            // item 42 if it is found locally, or else requests item 42 itself.
            CommentParam commentParam = ProtoCodec.CursorCodec.parseFrom(msg.parameter.toByteArray(), CommentParam.class);
            long itemId = commentParam.item_id;
            long lastCommentId = commentParam.comment_id;
            List<Long> commentIdList = new ArrayList<Long>();
            commentIdList.add(lastCommentId);
            DailyLifeItemStore.getInstance().updateStatusByIds(commentIdList, 1);

            BBDailyLifeItemInfo dailyLifeItemInfo = DailyLifeManager.findItemById(itemId);
            if(dailyLifeItemInfo != null) {
                CommentRequester.getInstance().requestComments(itemId, dailyLifeItemInfo.getCommentVersion());
            } else {
                List<Long> itemIdList = new ArrayList<Long>();
                itemIdList.add(itemId);
                DailyLifeRequests.getInstance().requestDailyItems(new RequestId(), itemIdList);
            }
        } else if (notification.equals("r_item")) {
            // Removes the item from DailyLifeManager, then tells listeners by id list which posts
            // are gone.
            ItemParam itemParam = ProtoCodec.CursorCodec.parseFrom(msg.parameter.toByteArray(), ItemParam
                    .class);
            long itemId = itemParam.item_id;
            DailyLifeManager.getInstance().deleteItem(itemId);
            AppLog.d("Notification Remove item %d", itemId);
            List<Long> itemIds = new ArrayList<Long>(1);
            itemIds.add(itemId);
            // A one-element IdListEvent carries the id, so the same listeners can also handle
            // several deletions at once.
            EventBus2.getInstance().post("buzz_posts_deleted", new IdListEvent(itemIds));
            // Posted after the deletion event, so listeners that refresh recent items see the item
            // already gone.
            EventBus2.getInstance().post("on_buzz_recent_item_arrival", new BusEvent());
        } else if (notification.equals("r_comment")) {
            CommentParam commentParam = ProtoCodec.CursorCodec.parseFrom(msg.parameter.toByteArray(), CommentParam.class);
            long itemId = commentParam.item_id;
            long lastCommentId = commentParam.comment_id;
            //delete from local db

            if (DailyLifeManager.findItemById(itemId) != null && UserDatabase.getInstance().commentDao.deleteById(lastCommentId) > 0) {
                // Reached only when the item is known locally and deleteById removed at least one
                // row; because of the short-circuit, the comment is not deleted at all when the
                // item is unknown.
                CommentResultMapping data = new CommentResultMapping();
                data.itemId = itemId;
                data.commentId = lastCommentId;

                // The row count from this deletion, keyed by item id, is not used; only the later
                // deletion keyed by the comment id decides whether the extra events are sent.
                UserDatabase.getInstance().updateDao.deleteByTargetId(itemId);
                // The mapping carries both ids, so listeners can find the item and which of its
                // comments went.
                EventBus2.getInstance().post("buzz_comments_deleted", new BusEvent(data));
                EventBus2.getInstance().post("on_buzz_recent_item_arrival", new BusEvent());

                // Update rows targeting the deleted comment are removed; only when at least one
                // existed are the refresh and read events posted, both with a null event.
                if (UserDatabase.getInstance().updateDao.deleteByTargetId(lastCommentId) > 0) {
                    EventBus2.getInstance().post("buzz_updates_refreshed", (BusEvent) null);
                    EventBus2.getInstance().post("buzz_comments_read", (BusEvent) null);
                }
            }
        }
    }
}
