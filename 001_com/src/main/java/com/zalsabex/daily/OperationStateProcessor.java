/*
 * Decodes the server's result for an earlier operation, identified by its request id. An error
 * code is split into a sub code (high 16 bits) and a main code (low 16 bits). A few combinations
 * ack and drop the pending post or comment, and any sub code without a case posts an
 * operation-error event. Without an error code, it posts a success event and calls deleteOwnPost
 * and deleteOwnComment for the request. It then moves a sent post to its server item id, or
 * records a sent comment's server id, and posts a matching success event.
 */
package com.zalsabex.daily;

import com.zalsabex.dailylife.share.DailyLifeShareManager;
import com.veltenex.bean.BBDailyCommentInfo;
import com.veltenex.bean.BBDailyLifeItemInfo;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.dailylife.CommentResultMapping;
import com.veltenex.dailylife.CommentSendQueue;
import com.veltenex.dailylife.DailyLifeManager;
import com.veltenex.dailylife.DailyLifeSender;
import com.veltenex.dailylife.LifeItemPostRequest;
import com.veltenex.dailylife.PendingRequest;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.model.RequestId;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.util.AppLog;

import com.sellevel.dailylife.OperationState;

/**
 * this handler is used to handle the OperationState command.
 * 
 */
public final class OperationStateProcessor extends AbstractResponseProcessor {

    @Override
    public final int getCommand() {
        return 1;
    }

    @Override
    public final void handle(byte[] data, int offset, int length) {
        OperationState operationState = ProtoCodec.CursorCodec.parseFrom(data, offset, length, OperationState.class);

        RequestId requestId = new RequestId(operationState.request_id.toByteArray());
        long requestValue = requestId.getValue();

        if (operationState.error_code != null) {
            int errorCode = operationState.error_code;
            // For errorCode 0x00020005, mainCode is 5 and subCode is 2, which takes the comment
            // branch. The shift is arithmetic, so a code with the top bit set gives a negative
            // subCode and falls to default.
            int mainCode = 0xFFFF & errorCode;
            int subCode = (0xFFFF0000 & errorCode) >> 16;
            
            switch (subCode) {
                case 1:
                    switch (mainCode) {
                        // Main code 5 acks the post sender and deletes the local item, but only
                        // when an item with the request's id exists.
                        case 5: 
                            {
                                DailyLifeManager lifeManager = DailyLifeManager.getInstance();
                                if (lifeManager.findItemById(requestValue) != null) {
                                    DailyLifeSender.getInstance().ack(requestValue);
                                    lifeManager.deleteItem(requestValue);
                                }
                            }
                            break;
                        default:
                            break;
                    }
                    // Every sub code 1 error, whatever its main code, removes the request from the
                    // share manager after the inner switch.
                    DailyLifeShareManager.removeItem(requestId.getValue());
                    break;
                case 2:
                    switch (mainCode) {
                        // Main codes 4 and 5 are handled alike: the comment send queue is acked
                        // and the stored comment with the request's id is deleted.
                        case 4:
                            // fall to next
                        case 5: {
                            CommentSendQueue.getInstance().ack(requestValue);
                            UserDatabase.getInstance().whisperOps.deleteById(requestValue);
                            break;
                        }
                        default:
                            break;
                    }

                    break;
                case 10:
                    switch (mainCode) {
                        // Main code 7 acks the post sender and calls deleteOwnPost; any other main
                        // code under sub code 10 does nothing.
                        case 7:
                            DailyLifeSender.getInstance().ack(requestValue);
                            DailyLifeManager.getInstance().deleteOwnPost(requestValue);
                            break;
                        default:
                            break;
                    }

                    break;
                case 11:
                    switch (mainCode) {
                        // Main code 7 acks the comment queue and calls deleteOwnComment, mirroring
                        // sub code 10 for comments.
                        case 7: {
                            CommentSendQueue.getInstance().ack(requestValue);
                            DailyLifeManager.getInstance().deleteOwnComment(requestValue);
                            break;
                        }
                        default:
                            break;
                    }
                    break;
                // Only sub codes without a case reach here, so errors under sub codes 1, 2, 10 and
                // 11 never post the error event, even when their main code is unhandled.
                default:
                    AppLog.error("Operation error:%s error:%d", requestId, errorCode);
                    PendingRequest pendingRequest = new PendingRequest(requestId, errorCode);
                    EventBus2.getInstance().post("on_operation_error", new BusEvent(pendingRequest));
                    break;
            }
        } else {
            // Success is reported with code 0 before any local state changes.
            PendingRequest pendingRequest = new PendingRequest(requestId, 0);
            EventBus2.getInstance().post("on_operation_success", new BusEvent(pendingRequest));
            DailyLifeManager.getInstance().deleteOwnPost(requestId.getValue());
            DailyLifeManager.getInstance().deleteOwnComment(requestId.getValue());

            if (operationState.item_id != null) {
                long itemLocalId = requestId.getValue();
                long newId = operationState.item_id;

                // The value from ack is cast to LifeItemPostRequest; any other type throws
                // ClassCastException, which process catches and logs.
                LifeItemPostRequest itemRequest = (LifeItemPostRequest)DailyLifeSender.getInstance().ack(itemLocalId);
                BBDailyLifeItemInfo oldItem = null;

                if (itemRequest != null) {
                    oldItem = itemRequest.lifeItem;
                } else {
                    AppLog.debug("Post item:%s not in Sending Queue.", itemLocalId);
                    DailyLifeManager lifeManager = DailyLifeManager.getInstance();
                    oldItem = lifeManager.findItemById(itemLocalId);
                }

                if (oldItem != null) {
                    DailyLifeManager lifeManager = DailyLifeManager.getInstance();
                    // saveItemWithMedia gets the server id first; the state and comment version
                    // are then set, and the item is saved again.
                    lifeManager.saveItemWithMedia(oldItem, newId);

                    oldItem.setItemState(0);

                    if (operationState.version != null) {
                        oldItem.setCommentVersion(operationState.version);
                    }

                    lifeManager.saveItem(oldItem);

                    CommentResultMapping resultMapping = new CommentResultMapping();
                    resultMapping.requestId = itemLocalId;
                    resultMapping.itemId = newId;

                    EventBus2.getInstance().post("on_post_item_success", new BusEvent(resultMapping));

                    // The share manager is given the local request id, not the server id.
                    DailyLifeShareManager.sendItem(itemLocalId);
                }
            } else if (operationState.comment_id != null) {
                long commentRequestId = requestId.getValue();
                long commentId = operationState.comment_id;

                CommentSendQueue.getInstance().ack(commentRequestId);

                BBDailyCommentInfo commentInfo = null;
                BBDailyLifeItemInfo item = null;

                // A null result here means nothing is updated and no success event is posted,
                // although the comment queue was already acked above.
                commentInfo = UserDatabase.getInstance().whisperOps.updateCommentId(commentRequestId, commentId);

                if (commentInfo != null) {
                    commentInfo.setState(0);
                    UserDatabase.getInstance().whisperOps.update(commentInfo);

                    item = commentInfo.getItemInfo();

                    DailyLifeManager.getInstance().updateItem(item);

                    if (operationState.version != null) {
                        item.setCommentVersion(operationState.version);
                        DailyLifeManager.getInstance().saveItem(item);
                    }

                    CommentResultMapping resultMapping = new CommentResultMapping();
                    resultMapping.commentId = commentId;
                    resultMapping.requestId = commentRequestId;
                    resultMapping.itemId = commentInfo.getItemInfo().getItemId();

                    EventBus2.getInstance().post("on_post_comment_success", new BusEvent(resultMapping));
                }
            }
        }
    }
}
