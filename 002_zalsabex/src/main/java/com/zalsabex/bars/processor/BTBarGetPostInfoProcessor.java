/*
 * Handles the reply to a post-info request. On success it merges the returned posts into the local
 * post table. On error code 16 or 17 it marks the bar or thread named in the request context as
 * deleted. A successful reply also records post update times in the session manager and raises the
 * thread's stored floor count. It then acks the request id and fires
 * "get_thread_post_list_or_info_received". A timeout fires the same event through the
 * network-error helper.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.event.IDEvent;
import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.manager.BTBarSessionManager;
import com.zalsabex.bars.network.GetBarInfoRequest;
import com.zalsabex.bars.network.GetPostInfoRequest;
import com.zalsabex.bars.network.GetThreadInfoRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.orm.dao.BarPostDao;
import com.zalsabex.bars.protocol.cmd.PostInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfo;
import com.zalsabex.bars.protocol.cmd.ResponsePostInfo;
import com.veltenex.request.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.ChatEvents;
import com.veltenex.protocol.MessageParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 获取Post信息
 * 
 * command id: 51
 */
public class BTBarGetPostInfoProcessor extends AbstractTCPProcessor{
	@Override
	public int getCommand() {
		return 51;
	}

	@Override
	public void processLogic(byte[] bytes, int offset, int length) {
        ResponsePostInfo resp = MessageParser.INSTANCE.parseFrom(bytes, offset, length, ResponsePostInfo.class);
		// The RequestId is built before the branch so that both the error events and the success
		// event carry it.
		RequestId requestId = new RequestId(resp.requestid);
		// A null or zero error code skips this block and falls through to the post-merging code
		// below the if/else. Any other code is handled here, and the method returns.
		if (resp.error == null || resp.error == 0) {
		} else {
			Logger.error("Get Post Info error, error code: %d", resp.error);
			// The context that GetPostInfoRequest stored is taken out only on this error path.
			Object context = GetPostInfoRequest.removeContext(requestId);
			int barId = 0;
			long threadId = 0;
			// If the context is missing or is not an ObjectId, barId and threadId stay at 0. The
			// checks in both cases below then skip the local updates but still ack and fire the
			// event.
			if (context != null && context instanceof ObjectId) {
				barId = ((ObjectId) context).getBarId();
				threadId = ((ObjectId) context).getThreadId();
			}
			switch (resp.error) {
				// Code 16 is treated as the bar being gone. A stored bar is marked deleted, or
				// else its info is requested afresh. Listeners get bar_removed_detected with -1
				// for the thread and post ids.
				case 16:{
					if (barId != 0 ) {
						DBBarInfo barInfo = DatabaseManager.getInstance().getBarInfoDao().get(barId);
						if (barInfo != null) {
							barInfo.setStatusDeleted();
							DatabaseManager.getInstance().getBarInfoDao().save(barInfo);
						}else {
							new GetBarInfoRequest(barId).start();
						}
						EventBus2.post("bar_removed_detected", new IDEvent(barId, -1, -1), ChatEvents.DEFAULT);
					}
					ack(resp.requestid);
					EventBus2.getInstance().fire("get_thread_post_list_or_info_received", new NetworkEvent(requestId, resp.error, null));
					break;
				}
				case 17: {
					// Here both ids must be positive, while case 16 only needs a nonzero barId.
					if(barId > 0 && threadId > 0) {
						DBBarThreadInfo threadInfo = DatabaseManager.getInstance().getBarThreadDao().get(threadId);
						if(threadInfo != null) {
							threadInfo.setStatusDeleted();
							DatabaseManager.getInstance().getBarThreadDao().save(threadInfo);
						}else {
							new GetThreadInfoRequest(false, threadId).start();
						}
						EventBus2.post("thread_removed_detected", new IDEvent(barId, threadId, -1), ChatEvents.DEFAULT);
					}
					ack(resp.requestid);
					EventBus2.getInstance().fire("get_thread_post_list_or_info_received", new NetworkEvent(requestId, resp.error, null));
					break;
				}
				// Any other error code leaves with no ack and no event.
				default: {
					return;
				}
			}
			return;
		}
        // Reached only when the reply carries no error.
        List<PostInfo> posts = resp.posts;
        if (posts != null && posts.size() > 0) {
        	BarPostDao barPostDao = DatabaseManager.getInstance().getBarPostDao();
        	
        	List<Long> postIdList = new ArrayList<Long>(posts.size());
        	for (PostInfo post : posts) {
        		postIdList.add(post.postid);
        	}
        	
        	//缓存每个post的更新时间
        	BTBarSessionManager.getInstance().putPostLastUpdateTime(postIdList);
        	
        	// Post ids with no stored row are absent from the map. A null map is replaced with an
        	// empty one so the loop below can call get on it.
        	Map<Long,DBBarPostInfo> dbPostInfoMap = barPostDao.get(postIdList);
        	if (dbPostInfoMap == null) {
        		dbPostInfoMap = new HashMap<Long,DBBarPostInfo>();
        	}
        	List<DBBarPostInfo> postInfoList = new ArrayList<DBBarPostInfo>(posts.size());
        	// Stored rows are updated in place and missing ones are created from the id. The list
        	// keeps the reply's order, which the floor step below depends on.
        	for (PostInfo post : posts) {
        		DBBarPostInfo postInfo = dbPostInfoMap.get(post.postid);
        		if (postInfo == null) {
        			postInfo = new DBBarPostInfo(post.postid);
        		}
        		postInfo.update(post);
        		postInfoList.add(postInfo);
        	}
        	barPostDao.createOrUpdate(postInfoList);
        	
        	// 更新楼号
        	if(postInfoList.size() > 0) {
        		// The last post in the reply is taken as the highest floor. For example, floors 3,
        		// 4, 5 give maxFloorIndex 5, which raises a stored total of 4 to 5 but leaves a
        		// total of 7 unchanged.
        		DBBarPostInfo maxPostInfo = postInfoList.get(postInfoList.size() - 1);
        		int maxFloorIndex = maxPostInfo.getIndex();
        		long mThreadId = maxPostInfo.getThreadId();
        		DBBarThreadInfo threadInfo = DatabaseManager.getInstance().getBarThreadDao().get(mThreadId);
				if (threadInfo != null && threadInfo.getTotalFloorNum() < maxFloorIndex) {
					threadInfo.setTotalFloorNum(maxFloorIndex);
					DatabaseManager.getInstance().getBarThreadDao().save(threadInfo);
				}
			}
        }
        // The ack and the event come after the database writes. They are also sent when the reply
        // held no posts.
        ack(resp.requestid);
        EventBus2.getInstance().fire("get_thread_post_list_or_info_received", new NetworkEvent(requestId, null));

	}

    @Override
    protected void handleTimeout(byte[] body, int size) {
        // The timeout body is the request as it was sent, so it is parsed as RequestObjectInfo to
        // get the request id back.
        RequestObjectInfo req = MessageParser.INSTANCE.parseFrom(body, 0, size, RequestObjectInfo.class);
        fireNetworkErrorEvent("get_thread_post_list_or_info_received", new RequestId(req.requestid));
    }
}
