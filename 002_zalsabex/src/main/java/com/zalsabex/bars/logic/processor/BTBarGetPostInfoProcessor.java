/*
 * Applies a post info reply to the post cache and reports the result under
 * "get_thread_post_list_or_info_received". Error codes 0x10 and 0x11 mark the bar or thread of the
 * context post as deleted, or fetch it when it is not cached, and also post a bar or thread
 * removal event; other codes return silently. On success, every returned post is merged and saved,
 * and the post ids are passed to the session manager's last-update tracking. The thread's floor
 * count may also be raised. The event carries the server post id list and cursor start when the
 * request context holds them.
 */
package com.zalsabex.bars.logic.processor;

import java.io.IOException;
import android.util.Pair;

import com.zalsabex.bars.logic.event.IDEvent;
import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.manager.BTBarSessionManager;
import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.network.bar.GetBarInfoRequest;
import com.zalsabex.bars.network.bar.GetPostInfoRequest.GetPostInfoRequestExtraInfo;
import com.zalsabex.bars.network.bar.GetThreadInfoRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.orm.dao.BarPostDao;
import com.zalsabex.bars.protocol.cmd.PostInfo;
import com.zalsabex.bars.protocol.cmd.ResponsePostInfo;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.event.bus.BusType;
import com.veltenex.event.bus.EventBus;
import com.veltenex.model.RequestId;
import com.veltenex.util.ErrorLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BTBarGetPostInfoProcessor extends AbstractTCPProcessor {
	public int getCommand() {
		return 51;
	}

	@Override
	public void processLogic(byte[] data, int offset, int length) throws IOException {
		final ResponsePostInfo response = ProtoCodec.CursorCodec.parseFrom(
				data, offset, length, ResponsePostInfo.class);
		if (response == null) {
			return;
		}
		// Error handle
		if (response.error != null && response.error != 0) {
			ErrorLogger.logWarning("Get Post Info error, error code: %d",
					response.error);
			final RequestId requestId = new RequestId(response.requestid);
			// Remove context!!!
			Object object = TCPBarNetworkRequest.removeContext(requestId);
			DBBarPostInfo postInfo = null;
			// On error the context is read as the post id; any other value leaves postInfo null,
			// so only the generic event is posted.
			if (object != null && object instanceof Long) {
				postInfo = DatabaseManager.getInstance().getBarPostDao()
						.get(((Long) object).longValue());
			}
			switch (response.error) {
			case 0x10: {
				// Bar not exist
				if (postInfo != null) {
					DBBarInfo barInfo = DatabaseManager.getInstance()
							.getBarInfoDao().get(postInfo.getBarId());
					if (barInfo != null) {
						barInfo.setStatusDeleted();
						DatabaseManager.getInstance().getBarInfoDao()
								.save(barInfo);
					}
					else
					{
					    // A bar absent from the database is fetched rather than saved as deleted.
					    new GetBarInfoRequest(postInfo.getBarId()).start();
					}
					
					// The IDEvent holds the bar id, then -1 for both thread and post; the thread
					// case below also fills in the thread id.
					EventBus.post("bar_removed_detected",
                                  new IDEvent(postInfo.getBarId(), -1L, -1L), BusType.DEFAULT);
				}
				EventBus.getInstance()
						.post("get_thread_post_list_or_info_received",
								new NetworkEvent<Object>(requestId,
										response.error.intValue(), null));
				break;
			}
			case 0x11: {
				// Thread not exist
				if (postInfo != null) {
					DBBarThreadInfo threadInfo = DatabaseManager.getInstance()
							.getBarThreadDao().get(postInfo.getThreadId());
					if (threadInfo != null) {
						threadInfo.setStatusDeleted();
						DatabaseManager.getInstance().getBarThreadDao()
								.save(threadInfo);
					} else {
						// Thread info not in db, fetch it
						new GetThreadInfoRequest(false,
								postInfo.getThreadId(), null).start();
					}
					
					EventBus.post("thread_removed_detected",
                                  new IDEvent(postInfo.getBarId(), postInfo.getThreadId(), -1L), BusType.DEFAULT);
				}
				EventBus.getInstance()
						.post("get_thread_post_list_or_info_received",
								new NetworkEvent<Object>(requestId,
										response.error.intValue(), null));
				break;
			}
			default:
				// Other error codes return without posting any event.
				return;
			}
		}
		// Success
		List<PostInfo> infoList = response.posts;
		// Handled error codes also reach this section after their break. With no posts it does
		// nothing, and no success event follows.
		if (infoList != null && infoList.size() > 0) {
			BarPostDao postDao = DatabaseManager.getInstance().getBarPostDao();
			List<Long> postIdList = new ArrayList<Long>(infoList.size());
			// Unlike the multi-thread processor, no post is filtered out here.
			for (PostInfo info : infoList) {
				postIdList.add(info.postid);
			}
			// Every returned id is handed to the session manager before the database lookup.
			BTBarSessionManager.getInstance().putPostLastUpdateTime(postIdList);
			HashMap<Long, DBBarPostInfo> resultMap = postDao.get(postIdList);
			if (resultMap == null) {
				resultMap = new HashMap<Long, DBBarPostInfo>();
			}
			DBBarPostInfo postInfo;
			List<DBBarPostInfo> save = new ArrayList<DBBarPostInfo>(
					infoList.size());
			
			for (PostInfo info : infoList) {
				postInfo = resultMap.get(info.postid);
				if (postInfo == null) {
					postInfo = new DBBarPostInfo(info.postid);
				}
                postInfo.update(info);
				save.add(postInfo);
			}
			postDao.createOrUpdate(save);
			
			if (save.size() > 0) {
				// Update thread floor count from the last post
				DBBarPostInfo p = save.get(save.size() - 1);
				int index = p.getIndex();
				long threadId = p.getThreadId();
				DBBarThreadInfo threadInfo = DatabaseManager.getInstance()
						.getBarThreadDao().get(threadId);
				if (threadInfo != null) {
					if (threadInfo.getTotalFloorNum() < index) {
						threadInfo.setTotalFloorNum(index);
						DatabaseManager.getInstance().getBarThreadDao()
								.save(threadInfo);
					}
				}
			}
			// The success path reads the request context here. A GetPostInfoRequestExtraInfo
			// yields the server post id list and cursor start; any other value gives a null
			// payload.
			final RequestId requestId = new RequestId(response.requestid);
			// Remove context!!!
			Object object = TCPBarNetworkRequest.removeContext(requestId);
			if (object != null && object instanceof GetPostInfoRequestExtraInfo) {
				GetPostInfoRequestExtraInfo extraInfo = (GetPostInfoRequestExtraInfo) object;
				List<Long> idList = extraInfo.getServerPostIdList();
				int start = extraInfo.getCursorStart();
				Pair<List<Long>, Integer> pair = new Pair<List<Long>, Integer>(
						idList, start);
				EventBus.getInstance()
						.post("get_thread_post_list_or_info_received",
								new NetworkEvent<Pair<List<Long>, Integer>>(
										requestId, pair));
			} else {
				EventBus.getInstance()
						.post("get_thread_post_list_or_info_received",
								new NetworkEvent<Object>(requestId, null));
			}
		}
	}
}
