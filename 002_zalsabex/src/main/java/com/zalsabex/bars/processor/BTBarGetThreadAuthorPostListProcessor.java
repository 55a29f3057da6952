/*
 * Turns a reply listing a thread author's posts into a list of post ids. It acks the request and
 * posts the ids as a LongIdsEvent under "get_thread_author_post_list_received". Nothing is written
 * to the database. An error code is only logged, and the method returns with no ack and no event.
 * A timeout fires the same event name as a network error.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.event.LongIdsEvent;
import com.zalsabex.bars.protocol.cmd.PostInfo;
import com.zalsabex.bars.protocol.cmd.RequestGetThreadOwnerPosts;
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
 * 获取贴子作者的楼
 */
public class BTBarGetThreadAuthorPostListProcessor extends AbstractTCPProcessor {
	@Override
	public int getCommand() {
		return 56;
	}

	@Override
	public void processLogic(byte[] bytes, int offset, int length) {
		ResponsePostInfo resp = MessageParser.INSTANCE.parseFrom(bytes, offset, length, ResponsePostInfo.class);

		if (resp.error == null || resp.error == 0) {
		} else {
			Logger.error("Get Thread Author Post List error", new Object[0]);
			Logger.warn("Ack error="+ ErrorMessages.getMessage(resp.error) +", code=" + resp.error, new Object[0]);
			return;
		}
		// The debug log runs only after the error check, so error replies are never dumped here.
		Logger.debug("resp="+resp.toString(), new Object[0]);

		RequestId requestId = new RequestId(resp.requestid);

		List<Long> postIds = new ArrayList<Long>();
        // Missing posts give an empty id list rather than null, so the event always carries a
        // list.
        if (resp.posts != null) {
            for (PostInfo post : resp.posts) {
            	postIds.add(post.postid);
            }
        }

		ack(resp.requestid);

		// The third argument is left null. The thread-info handler fills that slot with deleted
		// ids.
		EventBus2.post("get_thread_author_post_list_received",
				new LongIdsEvent(requestId, postIds, null), ChatEvents.DEFAULT);
	}

    @Override
    protected void handleTimeout(byte[] body, int size) {
        // The timeout body is parsed as the original RequestGetThreadOwnerPosts to get the request
        // id back.
        RequestGetThreadOwnerPosts req = MessageParser.INSTANCE.parseFrom(body, 0, size, RequestGetThreadOwnerPosts.class);
        RequestId requestId = new RequestId(req.requestid);
        fireNetworkErrorEvent("get_thread_author_post_list_received", requestId);
    }
}
