/*
 * Handles replies to command 54, posts fetched across several threads. On success each returned
 * post is merged into the post table, or removed locally when it has neither stattime nor
 * updatetime. Then a CursorObjectEvent carrying the thread ids from the request context is posted
 * as "get_post_from_multiple_thread". Error 16 marks the requested post's bar as deleted. Error 17
 * marks its thread as deleted, or requests the thread when it is not stored. Both of these ack,
 * post the error code under the same event name and delete the post row. Other error codes return
 * without further action.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.event.CursorObjectEvent;
import com.zalsabex.bars.network.bar.GetPostFromMultipleThreadsRequest;
import com.zalsabex.bars.network.GetThreadInfoRequest;
import com.zalsabex.bars.network.TCPBarRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.orm.dao.BarPostDao;
import com.zalsabex.bars.protocol.cmd.PostInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfoEx;
import com.zalsabex.bars.protocol.cmd.ResponsePostInfo;
import com.veltenex.model.RequestId;
import com.veltenex.event.bus.EventBus;
import com.veltenex.util.Logger;
import com.veltenex.proto.WireHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BTBarGetPostFromMultipleThreadsProcessor extends
        AbstractTCPProcessor {

    @Override
    public void processLogic(byte[] data, int offset, int size)
            throws IOException {
        ResponsePostInfo response = WireHolder.wire.parseFrom(data, offset, size,
                ResponsePostInfo.class);
        if (response == null) {
            return;
        }
        // Both the error path and the success path use this id for their context lookup and their
        // event.
        RequestId requestId = new RequestId(response.requestid);
        if (response.error != null && response.error.intValue() != 0) {
            Logger.debug("Get Post Info error, error code: %d", response.error);

            DBBarPostInfo post = null;
            // On errors the context comes from GetPostFromMultipleThreadsRequest and is read as a
            // single post id. Any other tag leaves post null and deletedPostId at -1, so only the
            // ack and the event happen.
            Object tag = GetPostFromMultipleThreadsRequest.removeContext(requestId);
            long deletedPostId = -1;
            if (tag != null && tag instanceof Long) {
                deletedPostId = (Long) tag;
                post = DatabaseManager.getInstance().getBarPostDao().get(deletedPostId);
            }

            switch (response.error) {
                case 16:
                    // mark the post's bar as deleted
                    if (post != null) {
                        DBBarInfo barInfoDb = DatabaseManager.getInstance().getBarInfoDao().get(post.getBarId());
                        if (barInfoDb != null) {
                            barInfoDb.setStatusDeleted();
                        } else {
                            // When the bar is not stored, a new row holding just the bar id and
                            // the deleted status is saved. The deleted status is therefore
                            // recorded even for a bar that was never fetched.
                            barInfoDb = new DBBarInfo();
                            barInfoDb.setBarId(post.getBarId());
                            barInfoDb.setStatusDeleted();
                        }
                        DatabaseManager.getInstance().getBarInfoDao().save(barInfoDb);
                    }
                    ack(response.requestid);
                    EventBus.getInstance().post("get_post_from_multiple_thread", new CursorObjectEvent(requestId, response.error));
                    break;
                case 17:
                    // mark the post's thread as deleted, or fetch the thread if it is not stored
                    if (post != null) {
                        DBBarThreadInfo threadDb = DatabaseManager.getInstance().getBarThreadDao().get(post.getThreadId());
                        if (threadDb != null) {
                            threadDb.setStatusDeleted();
                            DatabaseManager.getInstance().getBarThreadDao().save(threadDb);
                        } else {
                            // No thread row is created here; a GetThreadInfoRequest is started for
                            // the thread instead.
                            new GetThreadInfoRequest(false, post.getThreadId()).start();
                        }
                    }
                    ack(response.requestid);
                    EventBus.getInstance().post("get_post_from_multiple_thread", new CursorObjectEvent(requestId, response.error));
                    break;
                default:
                    // Any other error code returns before the ack, the event and the post delete.
                    return;
            }

            // With errors 16 and 17 the requested post is removed locally, and processing then
            // ends without entering the success path below.
            if (deletedPostId != -1) {
                DatabaseManager.getInstance().getBarPostDao().physicalDelete(deletedPostId);
            }
            return;
        }
        List<PostInfo> postInfo = response.posts;
        // The error path above returns before this point, so the context is removed only once.
        List<ObjectId> threadIds = (List<ObjectId>) TCPBarRequest.removeContext(requestId);
        // A null or empty post list skips the database work and the ack, but the event below is
        // still posted.
        if (postInfo != null && postInfo.size() > 0) {
            BarPostDao postDao = DatabaseManager.getInstance().getBarPostDao();
            List<Long> rawPostIds = new ArrayList<Long>(postInfo.size());
            for (PostInfo temp : postInfo) {
                // A post with neither stattime nor updatetime is treated as deleted; it is still
                // looked up so that a local copy can be deleted.
                rawPostIds.add(temp.postid);
            }

            // The stored rows are looked up in one batch. A null map is treated as nothing stored,
            // so every kept post becomes a new row.
            HashMap<Long, DBBarPostInfo> postInfoInDb = postDao.get(rawPostIds);
            if (postInfoInDb == null) {
                postInfoInDb = new HashMap<Long, DBBarPostInfo>();
            }

            List<DBBarPostInfo> daoList = new ArrayList<DBBarPostInfo>(postInfo.size());
            for (PostInfo content : postInfo) {
                DBBarPostInfo dao = postInfoInDb.get(content.postid);
                // For example, a post with both stattime and updatetime null and a stored row has
                // that row deleted and is not added to daoList. A post with only updatetime set is
                // merged.
                if (content.stattime == null && content.updatetime == null) {
                    if (dao != null) {
                        postDao.physicalDelete(dao.getPostId());
                    }
                    continue;
                }

                if (dao == null) {
                    dao = new DBBarPostInfo(content.postid);
                }
                // The reply's fields are applied to the row, whether it was loaded or newly
                // created from just the post id.
                dao.update(content);
                daoList.add(dao);
            }
            // All kept rows are saved in one call before the ack.
            postDao.createOrUpdate(daoList);
            ack(response.requestid);
        }

        // This event is posted on every path that reaches here; the error paths above return first.
        EventBus.getInstance().post("get_post_from_multiple_thread", new CursorObjectEvent(requestId, threadIds, 0));
    }

    @Override
    public int getCommand() {
        return 54;
    }

    @Override
    public void handleTimeout(byte[] protobuf, int offset) throws IOException {
        RequestObjectInfoEx request = WireHolder.wire.parseFrom(protobuf, 0, offset, RequestObjectInfoEx.class);
        fireNetworkErrorEvent("get_post_from_multiple_thread", new RequestId(request.requestid));
    }
}
