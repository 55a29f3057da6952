/*
 * Applies a post info reply for posts gathered from several threads. Error codes 0x10 and 0x11
 * mark the bar or thread of the post named by the request context as deleted, then post an error
 * event; other error codes stop with no event. Posts that carry both a stat time and an update
 * time are merged into existing database rows or new ones and saved in one batch. The result is
 * then announced with "get_post_from_multiple_thread".
 */
package com.zalsabex.bars.logic.processor;

import java.io.IOException;
import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.network.bar.GetThreadInfoRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.orm.dao.BarPostDao;
import com.zalsabex.bars.protocol.cmd.PostInfo;
import com.zalsabex.bars.protocol.cmd.ResponsePostInfo;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.event.bus.EventBus;
import com.veltenex.model.RequestId;
import com.veltenex.util.ErrorLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BTBarGetPostFromMultipleThreadsProcessor extends AbstractTCPProcessor
{

	public int getCommand()
	{
		return 54;
	}

	@Override
	public void processLogic(byte[] data, int offset, int length) throws IOException
	{
		final ResponsePostInfo response = ProtoCodec.CursorCodec.parseFrom(data, offset, length, ResponsePostInfo.class);
		if (response == null)
		{
			return;
		}
		// Error handle
		if (response.error != null && response.error != 0)
		{
			ErrorLogger.logWarning("Get Post Info error, error code: %d", response.error);
			final RequestId requestId = new RequestId(response.requestid);
			// Remove context!!!
			Object object = TCPBarNetworkRequest.removeContext(requestId);
			DBBarPostInfo postInfo = null;
			if (object != null && object instanceof Long)
			{
				postInfo = DatabaseManager.getInstance().getBarPostDao().get(((Long) object).longValue());
			}
			switch (response.error)
			{
				case 0x10:
				{
					// Bar not exist
					if (postInfo != null)
					{
						DBBarInfo barInfo = DatabaseManager.getInstance().getBarInfoDao().get(postInfo.getBarId());
						if (barInfo != null)
						{
							barInfo.setStatusDeleted();
						}
						else
						{
							// When no bar is cached, a new row holding just the id and the deleted
							// status is saved, so the deletion is still recorded.
							barInfo = new DBBarInfo();
							barInfo.setBarId(postInfo.getBarId());
							barInfo.setStatusDeleted();
						}
						DatabaseManager.getInstance().getBarInfoDao().save(barInfo);
					}
					EventBus.getInstance().post("get_post_from_multiple_thread",
														new NetworkEvent<Object>(requestId, response.error.intValue(), null));
					break;
				}
				case 0x11:
				{
					// Thread not exist
					if (postInfo != null)
					{
						DBBarThreadInfo threadInfo = DatabaseManager.getInstance().getBarThreadDao().get(postInfo.getThreadId());
						if (threadInfo != null)
						{
							threadInfo.setStatusDeleted();
							DatabaseManager.getInstance().getBarThreadDao().save(threadInfo);
						}
						else
						{
							// Thread info not in db, fetch it
                            new GetThreadInfoRequest(false, postInfo.getThreadId(), null).start();
						}
					}
					EventBus.getInstance().post("get_post_from_multiple_thread",
														new NetworkEvent<Object>(requestId, response.error.intValue(), null));
					break;
				}
				default:
					return;
			}
		}
		// Success
		List<PostInfo> infoList = response.posts;
		if (infoList != null && infoList.size() > 0)
		{
			BarPostDao postDao = DatabaseManager.getInstance().getBarPostDao();
			List<Long> postIdList = new ArrayList<Long>(infoList.size());
			for (PostInfo info : infoList)
			{
				// The id list for the batch lookup uses the same filter as the save loop, so
				// skipped posts are never queried.
				if (info.stattime != null && info.updatetime != null)
				{
					postIdList.add(info.postid);
				}
			}
			HashMap<Long, DBBarPostInfo> resultMap = postDao.get(postIdList);
			if (resultMap == null)
			{
				resultMap = new HashMap<Long, DBBarPostInfo>();
			}
			DBBarPostInfo postInfo;
			List<DBBarPostInfo> save = new ArrayList<DBBarPostInfo>(infoList.size());

			for (PostInfo info : infoList)
			{
				// Skip posts without stat or update time
				if (info.stattime == null || info.updatetime == null)
				{
					continue;
				}
				postInfo = resultMap.get(info.postid);
				if (postInfo == null)
				{
					postInfo = new DBBarPostInfo(info.postid);
				}
				// update copies the reply's fields onto the cached or new row before the batch
				// save.
				postInfo.update(info);
				save.add(postInfo);
			}
			postDao.createOrUpdate(save);
			// The event carries no payload, and a success reply with no posts posts nothing.
			EventBus.getInstance().post("get_post_from_multiple_thread", new NetworkEvent<Object>(response.requestid));
		}
	}
}
