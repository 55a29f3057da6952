/*
 * Passes a page of a thread's posts straight to listeners. After a successful reply it acks and
 * posts a ThreadPostListEvent with the posts and the cursor start, and does not touch the
 * database. An error code is logged, and the method returns with no ack and no event. A timeout
 * fires the same event name as a network error.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.event.ThreadPostListEvent;
import com.zalsabex.bars.protocol.cmd.CursorInfo;
import com.zalsabex.bars.protocol.cmd.PostInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.zalsabex.bars.protocol.cmd.ResponsePostInfo;
import com.veltenex.request.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.error.ErrorMessages;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.ChatEvents;
import com.veltenex.protocol.MessageParser;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取贴子楼列表
 * 
 * command id: 52
 */
public class BTBarGetThreadPostListProcessor extends AbstractTCPProcessor {
	@Override
	public int getCommand() {
		return 52;
	}

	@Override
	public void processLogic(byte[] bytes, int offset, int length) {
		ResponsePostInfo resp = MessageParser.INSTANCE.parseFrom(bytes, offset, length, ResponsePostInfo.class);

		if (resp.error == null || resp.error == 0) {
		} else {
			Logger.error("Get Thread Post List error", new Object[0]);
			Logger.warn("Ack error="+ ErrorMessages.getMessage(resp.error) +", code=" + resp.error, new Object[0]);
			return;
		}

		RequestId requestId = new RequestId(resp.requestid);
		CursorInfo cursorInfo = resp.cursor;

		List<PostInfo> posts;
        // Null posts become an empty list, so the debug log and the event always get a list.
        if (resp.posts == null) {
            posts = new ArrayList<PostInfo>();
        } else {
            posts = resp.posts;
        }

		Logger.debug("posts="+posts.toString(), new Object[0]);

		// The index stays -1 when there is no cursor. For example, a cursor start of 20 gives
		// index 20.
		int index = -1;
		if(cursorInfo != null) index = cursorInfo.start;
		
		ack(resp.requestid);
		EventBus2.post("get_thread_post_list_received",
				new ThreadPostListEvent(requestId, posts, index), ChatEvents.DEFAULT);
	}

    @Override
    protected void handleTimeout(byte[] body, int size) {
        // The timeout body is parsed as the original RequestObjectList to get the request id back.
        RequestObjectList req = MessageParser.INSTANCE.parseFrom(body, 0, size, RequestObjectList.class);
        RequestId requestId = new RequestId(req.requestid);
        fireNetworkErrorEvent("get_thread_post_list_received", requestId);
    }
}
