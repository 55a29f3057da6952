/*
 * Handles the server reply to a post info request. On success it merges the returned posts into
 * the local post table and may raise the owning thread's floor count. On error codes 16 and 17 it
 * marks the bar or thread from the request context as deleted. Both handled error branches and the
 * success path ack the request id before posting get_thread_post_list_or_info_received on the
 * default bus. handleTimeout reparses the original request to report a network error under the
 * same event name, so listeners see an outcome keyed by the same request id.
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
import com.veltenex.model.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.EventBusType;
import com.veltenex.chat3.ProtoCodec;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BTBarGetPostInfoProcessor extends AbstractTCPProcessor {
    
    @Override
    public int getCommand() {
        return 51;
    }

    @Override
    public void processLogic(byte[] msgBody, int msgBodyOffset, int msgBodyLen) throws IOException {
        // parse the stream
        ResponsePostInfo resp = ProtoCodec.CursorCodec.parseFrom(msgBody, msgBodyOffset, msgBodyLen, ResponsePostInfo.class);
        // A body that cannot be decoded returns here with no ack and no event.
        if (resp == null) {
            return;
        }
        RequestId rid = new RequestId(resp.requestid);
        if (resp.error != null && resp.error != 0) {
            Logger.error("Get Post Info error, error code: %d", resp.error);
            // Bar and thread ids stay 0 when the context object returned for this request id is
            // absent or is not an ObjectId. The handled cases below then skip their database work,
            // but they still ack and post.
            Object contextObj = GetPostInfoRequest.removeContext(rid);

            int barId = 0;
            long threadId = 0;
            if (contextObj != null && contextObj instanceof ObjectId) {
                barId = ((ObjectId) contextObj).getBarId();
                threadId = ((ObjectId) contextObj).getThreadId();
            }
            switch (resp.error) {
                case 16:
                    
                    // Any nonzero bar id passes, whereas code 17 needs both ids strictly positive.
                    // A stored bar row is flagged deleted; otherwise a bar info request is
                    // started. In both cases bar_removed_detected is posted on the network bus
                    // with -1 for the thread and post ids.
                    if (barId != 0) {
                        DBBarInfo db_bar_info = DatabaseManager.getInstance().getBarInfoDao().get(barId);
                        if (db_bar_info != null) {
                            db_bar_info.setStatusDeleted();
                            DatabaseManager.getInstance().getBarInfoDao().save(db_bar_info);
                        } else {
                            // now the bar info will be queried from network
                            new GetBarInfoRequest(barId).start();
                        }

                        EventBus2.post("bar_removed_detected", new IDEvent(barId, -1L, -1L),
                                EventBusType.NETWORK_BUS);
                    }
                    
                    ack(resp.requestid);
                    EventBus2.getInstance().post("get_thread_post_list_or_info_received",
                            new NetworkEvent(rid, resp.error.intValue(), null));
                    return;
    
                // This repeats the pattern one level down: the stored thread is flagged deleted,
                // or a thread info request is started when no row exists. Then
                // thread_removed_detected carries the bar and thread ids.
                case 17:
                    if (barId > 0 && threadId > 0) {
                        DBBarThreadInfo db_thread_info = DatabaseManager.getInstance().getBarThreadDao()
                                .get(threadId);
                        if (db_thread_info != null) {
                            db_thread_info.setStatusDeleted();
                            DatabaseManager.getInstance().getBarThreadDao().save(db_thread_info);
                        } else {
                            new GetThreadInfoRequest(false, threadId).start();
                        }
                        
                        EventBus2.post("thread_removed_detected",
                                new IDEvent(barId, threadId, -1L), EventBusType.NETWORK_BUS);
                    }
                    
                    ack(resp.requestid);
                    EventBus2.getInstance().post("get_thread_post_list_or_info_received",
                            new NetworkEvent(rid, resp.error.intValue(), null));
                    return;
                // Any other error code ends here after the log line, with no ack and no event, so
                // nothing is reported for this request id from this method.
                default:
                    return;
            }
        }
        
        // Only a reply without an error reaches here, so its posts are stored and a single ack
        // and success event are sent.
        List<PostInfo> postList = resp.posts;

        if (postList != null && postList.size() > 0) {
            BarPostDao postDao = DatabaseManager.getInstance().getBarPostDao();

            List<Long> postIdList = new ArrayList<Long>(postList.size());
            for (PostInfo info : postList) {
                postIdList.add(info.postid);
            }

            // The session manager is given every post id in the reply before the database merge.
            BTBarSessionManager.getInstance().putPostLastUpdateTime(postIdList);

            HashMap<Long, DBBarPostInfo> oldPostMap = postDao.get(postIdList);
            // A null map from the DAO becomes an empty one, so every post in the reply is then
            // built as a new row.
            if (oldPostMap == null) {
                oldPostMap = new HashMap<Long, DBBarPostInfo>();
            }

            List<DBBarPostInfo> newPostList = new ArrayList<DBBarPostInfo>(postList.size());
            // Existing rows are updated in place and unknown ids get a fresh DBBarPostInfo. Each
            // reply post yields one entry, and all of them are written in a single createOrUpdate
            // call.
            for (PostInfo info : postList) {
                DBBarPostInfo dbPost = oldPostMap.get(info.postid);

                if (dbPost == null) {
                    dbPost = new DBBarPostInfo(info.postid.longValue());
                }

                dbPost.update(info);
                newPostList.add(dbPost);
            }
            postDao.createOrUpdate(newPostList);

            if (newPostList.size() > 0) {
                // Only the last post in reply order is consulted. Example: a stored total of 20
                // and a last post index of 25 raise the total to 25. A last index of 18 leaves 20,
                // even if an earlier post in the list had index 30.
                DBBarPostInfo lastDBBarPostInfo = newPostList.get(newPostList.size() - 1);
                int index = lastDBBarPostInfo.getIndex();
                long threadId = lastDBBarPostInfo.getThreadId();
                DBBarThreadInfo dbThreadInfo = DatabaseManager.getInstance().getBarThreadDao().get(threadId);

                if (dbThreadInfo != null && dbThreadInfo.getTotalFloorNum() < index) {
                    dbThreadInfo.setTotalFloorNum(index);
                    DatabaseManager.getInstance().getBarThreadDao().save(dbThreadInfo);
                }
            }
        }
        
        // Also reached when the reply has no posts, so an empty success still acks and posts an
        // event with no error code.
        ack(resp.requestid);
        EventBus2.getInstance().post("get_thread_post_list_or_info_received", new NetworkEvent(rid, null));
    }
    
    /**
     * When time out, should send fail callback in here
     */
	@Override
	protected void handleTimeout(byte[] msgBody, int msgBodyLen) throws IOException {
		
		// The timeout path receives the original request bytes, read from offset 0, so they are
		// parsed as the request type to recover its request id.
		RequestObjectInfo req = ProtoCodec.CursorCodec.parseFrom(msgBody, 0, msgBodyLen, RequestObjectInfo.class);
		
		fireNetworkErrorEvent("get_thread_post_list_or_info_received", new RequestId(req.requestid));
	}
}
