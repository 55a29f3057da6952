/*
 * Handles command 1, the result of an item or comment operation identified by a request id. An
 * error code is split into type and detail, and some pairs clear the matching sending queue entry
 * and local record. Type 1 always clears the share queue entry, and types other than 1, 2, 10 and
 * 11 raise on_operation_error. On success it fires on_operation_success and runs pending deletions
 * for the id. It then gives a posted item its server item ID, or gives a sent comment its server
 * ID, saving state and firing a post success event.
 */
package com.zalsabex.buzz.processor;

import com.veltenex.chat3.ProtoCodec;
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
import com.veltenex.model.RequestId;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.util.Logger;
import com.sellevel.dailylife.OperationState;

import java.io.IOException;

public class BBBuzzOperationStateProcessor extends AbstractTCPProcessor {
	@Override
	public int getCommand() {
		return 1;
	}
	@Override
	public void processLogic(byte[] pt, int start, int len) throws IOException {

		OperationState response = ProtoCodec.CursorCodec.parseFrom(pt, start, len, OperationState.class);
		RequestId requestId = new RequestId(response.request_id.toByteArray());
		// reqId is the same numeric value as requestId.getValue(), and it is the key used for
		// queues, items and comments.
		long reqId = requestId.getValue();

		if (response.error_code != null) {
			int errorCode = response.error_code;
			
			// low 16 bits: error detail, high 16 bits: error type
			int errorInfo = errorCode & 0xFFFF;
			// The shift is arithmetic, so a code with the top bit set gives a negative type and
			// falls to default. For example, 0x00020004 gives type 2 and detail 4.
			int errorType = (errorCode & 0xFFFF0000) >> 16;
			
			switch (errorType) {
				case 1:
					switch (errorInfo) {
						case 5:
							// Detail 5 acks and deletes the pending item only if it is still known
							// locally.
							if (BBBuzzItemManager.getInstance().getItem(reqId) != null) {
								BBBuzzSendingQueue.getInstance().ack(reqId);
								BBBuzzItemManager.getInstance().deleteItem(reqId);
							}
							break;
					}
					//如果发送失败要清除share队列里的请求
					BBFBBuzzShareHelper.cleanItemById(requestId.getValue());
					break;
				case 2:
					switch (errorInfo) {
						// Details 4 and 5 both ack the comment queue and delete the local comment,
						// and other details do nothing.
						case 4:
						case 5:
							BBBuzzCommentSendingQueue.getInstance().ack(reqId);
							DatabaseManager.getBuzzCommentDao().delete(reqId);
							break;
					}
					break;
				case 10:
					switch (errorInfo) {
					case 7:
						BBBuzzSendingQueue.getInstance().ack(reqId);
						BBBuzzItemManager.getInstance().executeDelete(reqId);
					break;
				}
				break;
				case 11:
					switch (errorInfo) {
					case 7:
						BBBuzzCommentSendingQueue.getInstance().ack(reqId);
						BBBuzzItemManager.getInstance().executeDeleteComment(reqId);
					break;
				}
				break;
				// Only types without a case reach listeners, while handled types with unmatched
				// details produce no event.
				default:
					Logger.error("Operation error:%s error:%d", requestId, errorCode);
					BBBuzzOperationInfo opInfo = new BBBuzzOperationInfo(requestId, errorCode);
					EventBus2.getInstance().fire("on_operation_error", new BusEvent(opInfo));
					break;
			}
		} else {
			// success
			BBBuzzOperationInfo opInfo = new BBBuzzOperationInfo(requestId, 0);
			EventBus2.getInstance().fire("on_operation_success", new BusEvent(opInfo));
			// Both deletions are run for every successful operation, whether or not it was a
			// delete.
			BBBuzzItemManager.getInstance().executeDelete(requestId.getValue());
			BBBuzzItemManager.getInstance().executeDeleteComment(requestId.getValue());

			if (response.item_id != null) {
				long requestUUID = requestId.getValue();
				long itemId = response.item_id;
				BBBuzzPostItemMapping mapping = BBBuzzSendingQueue.getInstance().ack(requestUUID);
				BBBuzzItemInfo itemInfo = null;
				// An item missing from the sending queue is looked up by request id in the item
				// manager instead.
				if (mapping != null) {
					itemInfo = mapping.itemInfo;
				} else {
					Logger.debug("Post item:%s not in Sending Queue.", requestUUID);
					itemInfo = BBBuzzItemManager.getInstance().getItem(requestUUID);
				}
				if (itemInfo != null) {
					// The ID swap happens before state 0 and the version are set, and save then
					// stores the updated item.
					BBBuzzItemManager.getInstance().updateItemId(itemInfo, itemId);
					itemInfo.setItemState(0);
					if (response.version != null)
						itemInfo.setCommentVersion(response.version);
					BBBuzzItemManager.getInstance().save(itemInfo);
					BBBuzzItemCommentResultMapping rspMap = new BBBuzzItemCommentResultMapping();
					rspMap.requestId = requestUUID;
					rspMap.itemId = itemId;
					EventBus2.getInstance().fire("on_post_item_success", new BusEvent(rspMap));
					//如果发送成功要检查share队列里是否有相同的id，有就移除。没有就保持
					BBFBBuzzShareHelper.checkPendingMap(requestUUID);
				}
			} else if (response.comment_id != null) {
				long requestUUID = requestId.getValue();
				long commentId = response.comment_id;
				BBBuzzCommentSendingQueue.getInstance().ack(reqId);
				// The comment returned for the new ID gets state 0, and a null result skips the
				// rest.
				BBBuzzCommentInfo commentInfo = DatabaseManager.getBuzzCommentDao().updateId(requestUUID, commentId);

				if (commentInfo != null) {
					commentInfo.setState(0);
					DatabaseManager.getBuzzCommentDao().justSave(commentInfo);
					BBBuzzItemInfo itemInfo = commentInfo.getItemInfo();
					BBBuzzItemManager.getInstance().refresh(itemInfo);

					// The item is refreshed first, and only a present version triggers another
					// save.
					if (response.version != null) {
						itemInfo.setCommentVersion(response.version);
						BBBuzzItemManager.getInstance().save(itemInfo);
					}

					BBBuzzItemCommentResultMapping rspMap = new BBBuzzItemCommentResultMapping();
					rspMap.commentId = commentId;
					rspMap.requestId = requestUUID;
					rspMap.itemId = commentInfo.getItemInfo().getItemId();
					EventBus2.getInstance().fire("on_post_comment_success", new BusEvent(rspMap));
				}
			}
		}
	}
}
