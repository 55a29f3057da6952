/*
 * Handles an operation state reply keyed by a request id. An error code is split into a main and a
 * sub number; a few known pairs acknowledge a sending queue and remove the local record, and any
 * unlisted main number is logged and fired as on_operation_error. Without an error code it fires
 * on_operation_success, runs both pending deletes for the request id, then gives a posted item or
 * comment its server id, sets its state to 0 and fires a success event.
 */
package com.zalsabex.buzz.processor;

import com.zalsabex.buzz.bean.BBBuzzCommentInfo;
import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.dao.DatabaseManager;
import com.zalsabex.buzz.facebook.BBFBBuzzShareHelper;
import com.zalsabex.buzz.manager.BBBuzzCommentSendingQueue;
import com.zalsabex.buzz.manager.BBBuzzItemCommentResultMapping;
import com.zalsabex.buzz.manager.BBBuzzItemManager;
import com.zalsabex.buzz.manager.BBBuzzOperationInfo;
import com.zalsabex.buzz.manager.BBBuzzPostItemMapping;
import com.zalsabex.buzz.manager.BBBuzzSendingQueue;
import com.veltenex.request.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.protocol.MessageParser;
import com.sellevel.dailylife.OperationState;

public class BBBuzzOperationStateProcessor extends AbstractTCPProcessor {

    public int getCommand() {
        return 1;
    }

    @Override
    public void processLogic(byte[] data, int offset, int length) {
        OperationState respObject = MessageParser.wire.parseFrom(data, offset, length, OperationState.class);
        RequestId requestId = new RequestId(respObject.request_id.toByteArray());
        // Used both as the key for the sending queues and as the local database index below.
        long requestIdLong = requestId.getId();

        if (null != respObject.error_code) {
            int errorCode = respObject.error_code;
            
            int sub = 0;
            // The low 16 bits give the sub code and the high 16 bits the main code: 0x00010005
            // gives main 1, sub 5.
            sub = errorCode & 0xFFFF;
            int main = errorCode & 0xFFFF0000;
            // The shift keeps the sign, so a code with its top bit set gives a negative main,
            // which falls to default.
            main = main >> 16;
            
            switch(main){
                // Main 1 with any sub other than 5 goes straight to the share cleanup below.
                case 1: {
                    switch(sub){
                        // Only an item still held locally is acknowledged and deleted; a missing
                        // item leaves the queue untouched.
                        case 5: {
                            BBBuzzItemInfo sendingItem = BBBuzzItemManager.getInstance().getItem(requestIdLong);
                            
                            if (sendingItem != null) {
                                BBBuzzSendingQueue.getInstance().ack(requestIdLong);
                                BBBuzzItemManager.getInstance().deleteItem(requestIdLong);
                            }
                            break;
                        }
                    }
                    
                    // regardless what happened, clean up facebook sharing map
                    BBFBBuzzShareHelper.cleanItemById(requestId.getId());
                    break;
                }
                
                case 10: {
                    switch(sub){
                        // Main 10, sub 7: acknowledges the item queue and runs the pending item
                        // delete.
                        case 7: {
                            BBBuzzSendingQueue.getInstance().ack(requestIdLong);
                            BBBuzzItemManager.getInstance().executeDelete(requestIdLong);
                            break;
                        }
                    }
                    break;
                }

                case 2: {
                    switch(sub){
                        // Subs 4 and 5 both acknowledge the comment queue and delete the local
                        // comment record.
                        case 4: {
                            BBBuzzCommentSendingQueue.getInstance().ack(requestIdLong);
                            DatabaseManager.getBuzzCommentDao().delete(requestIdLong);
                            break;
                        }         
                        case 5: {
                            BBBuzzCommentSendingQueue.getInstance().ack(requestIdLong);
                            DatabaseManager.getBuzzCommentDao().delete(requestIdLong);
                            break;
                        }
                    }
                    break;
                }
                   
                case 11: {
                    switch(sub) {
                        // Main 11, sub 7 mirrors main 10 for comments: acknowledge the comment
                        // queue and run the pending comment delete.
                        case 7: {
                            BBBuzzCommentSendingQueue.getInstance().ack(requestIdLong);
                            BBBuzzItemManager.getInstance().executeDeleteComment(requestIdLong);
                            break;
                        }
                    }
                    break;
                }
                // Only a main code not listed above reaches here; a listed main with an unlisted
                // sub neither logs nor fires an error.
                default: {
                    Logger.error("Operation error:%s error:%d", requestId, errorCode);
                    BBBuzzOperationInfo opinfo = new BBBuzzOperationInfo(requestId, errorCode);
                    EventBus2.getInstance().fire("on_operation_error", new BusEvent(opinfo));
                }
            }
        } else {

            BBBuzzOperationInfo opinfo = new BBBuzzOperationInfo(requestId, 0);
            EventBus2.getInstance().fire("on_operation_success", new BusEvent(opinfo));

            // Both deletes run on every successful reply, whatever kind of operation the request
            // id belonged to.
            BBBuzzItemManager.getInstance().executeDelete(requestId.getId());
            BBBuzzItemManager.getInstance().executeDeleteComment(requestId.getId());

            if (null != respObject.item_id) {
                long dbIndex = requestId.getId();
                long itemId = respObject.item_id.longValue();

                // Acknowledging the item queue returns the queued mapping; when the request is no
                // longer queued, the item is looked up by the same index in the item manager.
                BBBuzzPostItemMapping mappedItem = (BBBuzzPostItemMapping) BBBuzzSendingQueue.getInstance().ack(dbIndex);
                BBBuzzItemInfo itemInfo = null;
                if (mappedItem != null) {
                    itemInfo = mappedItem.itemInfo;
                } else {
                    Logger.debug("Post item:%s not in Sending Queue.", dbIndex);
                    itemInfo = (BBBuzzItemInfo) BBBuzzItemManager.getInstance().getItem(dbIndex);
                }

                if (itemInfo != null) {
                    BBBuzzItemManager.getInstance().updateItemId(itemInfo, itemId);
                    // State 0 is set after the id update; the comparator puts state 1 items first,
                    // so this item leaves that group.
                    itemInfo.setItemState(0);
                    if (respObject.version != null) {
                        itemInfo.setCommentVersion(respObject.version);
                    }
                    BBBuzzItemManager.getInstance().save(itemInfo);

                    BBBuzzItemCommentResultMapping result = new BBBuzzItemCommentResultMapping();
                    result.requestId = dbIndex;
                    result.itemId = itemId;
                    EventBus2.getInstance().fire("on_post_item_success", new BusEvent(result));
                    BBFBBuzzShareHelper.checkPendingMap(dbIndex);
                }
            } else if (null != respObject.comment_id) {
                long dbIndex = requestId.getId();
                long commentId = respObject.comment_id.longValue();
                
                BBBuzzCommentSendingQueue.getInstance().ack(requestIdLong);
                // updateId takes both ids and returns the comment; a null result skips the state
                // update and the success event.
                BBBuzzCommentInfo commentInfo = DatabaseManager.getBuzzCommentDao().updateId(dbIndex, commentId);

                if (commentInfo != null) {
                    commentInfo.setState(0);
                    DatabaseManager.getBuzzCommentDao().justSave(commentInfo);

                    BBBuzzItemInfo itemInfo = commentInfo.getItemInfo();
                    // refresh is called on the parent item before its comment version is set and
                    // saved.
                    BBBuzzItemManager.getInstance().refresh(itemInfo);
                    if (respObject.version != null) {
                        itemInfo.setCommentVersion(respObject.version);
                        BBBuzzItemManager.getInstance().save(itemInfo);
                    }

                    BBBuzzItemCommentResultMapping result = new BBBuzzItemCommentResultMapping();
                    result.commentId = commentId;
                    result.requestId = dbIndex;
                    result.itemId = commentInfo.getItemInfo().getItemId();
                    EventBus2.getInstance().fire("on_post_comment_success", new BusEvent(result));
                }
            }
        }
    }
}
