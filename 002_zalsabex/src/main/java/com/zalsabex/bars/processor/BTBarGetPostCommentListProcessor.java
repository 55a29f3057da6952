/*
 * Handles the reply to command 66, a page of comments. It collects their ids in server order,
 * skipping null ids, and posts them with the raw cursor as a Pair in a NetworkEvent named
 * "get_comment_list_received" on the default chat channel. Nothing is stored locally. Error
 * replies are only logged and null replies are dropped, while timeouts report a network error
 * under the same event name.
 */
package com.zalsabex.bars.processor;

import android.util.Pair;

import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.zalsabex.bars.protocol.cmd.ResponseCommentInfo;
import com.veltenex.request.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.errors.ErrorMessages;
import com.veltenex.events.bus.ChatEvents;
import com.veltenex.events.bus.EventBus2;
import com.veltenex.parser.MessageParser;

import java.util.ArrayList;
import java.util.List;

public class BTBarGetPostCommentListProcessor extends AbstractTCPProcessor {
	@Override
	public void processLogic(byte[] payload, int offset, int length) {
		ResponseCommentInfo responseCommentInfo = (ResponseCommentInfo)MessageParser.parser.parseFrom(payload, offset, length, ResponseCommentInfo.class);
		if (responseCommentInfo == null) {
			return;
		}
		if (responseCommentInfo.error != null && responseCommentInfo.error != 0) {
			Logger.error("Ack error=" + ErrorMessages.getMessage(responseCommentInfo.error) + ", code=" + responseCommentInfo.error);
		} else {
			RequestId requestId = new RequestId(responseCommentInfo.requestid);

			// extract data
			List<Long> dataReceived = new ArrayList<Long>();
			if (responseCommentInfo.comments != null) {
				if (responseCommentInfo.comments.size() > 0) {
					for (int i=0; i<responseCommentInfo.comments.size(); i++)
					{
						Long commentId = responseCommentInfo.comments.get(i).commentid;
						if (commentId != null) {
							dataReceived.add(commentId);
						}
					}
				}
			}
			
			ack(responseCommentInfo.requestid);
			// The cursor is passed unchanged and may be null; for example three comments with ids
			// 4, null and 7 yield the list 4, 7.
			EventBus2.post("get_comment_list_received",
					new NetworkEvent(requestId, new Pair<>(responseCommentInfo.cursor, dataReceived)), ChatEvents.DEFAULT_CHANNEL);
		}
	}
	
	@Override
	public int getCommand() {
		return 66;
	}

	@Override
	protected void handleTimeout(byte[] payload, int length) {
		RequestObjectList requestObjectList = (RequestObjectList)MessageParser.parser.parseFrom(payload, 0, length, RequestObjectList.class);
		RequestId requestId = new RequestId(requestObjectList.requestid);
		fireNetworkErrorEvent("get_comment_list_received", requestId);
	}

}
