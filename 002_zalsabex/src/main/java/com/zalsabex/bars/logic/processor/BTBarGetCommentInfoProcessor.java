/*
 * Handles a comment-info response. It first recovers the ObjectId that was stored as context under
 * the request id, and takes the requested post and comment ids from it. On error codes 16, 17 and
 * 18 it looks up the requested comment locally. It then marks that comment's bar, thread or post
 * deleted in the database, or fetches it from the server when it is not stored. It also posts a
 * removal event on the main thread and a "get_comment_info_received" event that carries the error.
 * Any other error code returns without an event. Received comments are stored and reported with
 * their ids and error 0.
 */
package com.zalsabex.bars.logic.processor;

import java.io.IOException;
import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.logic.event.CommentInfoEvent;
import com.zalsabex.bars.logic.event.IDEvent;
import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.network.bar.GetBarInfoRequest;
import com.zalsabex.bars.network.bar.GetPostInfoRequest;
import com.zalsabex.bars.network.bar.GetThreadInfoRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarCommentInfo;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.orm.dao.BarCommentDao;
import com.zalsabex.bars.protocol.cmd.CommentInfo;
import com.zalsabex.bars.protocol.cmd.ResponseCommentInfo;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.event.bus.BusType;
import com.veltenex.event.bus.EventBus;
import com.veltenex.model.RequestId;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.util.ErrorLogger;

import java.util.ArrayList;
import java.util.List;

public class BTBarGetCommentInfoProcessor extends AbstractTCPProcessor {
    @Override
    public void processLogic(byte[] data, int offset, int size) throws IOException {
        final ResponseCommentInfo response = ProtoCodec.CursorCodec.parseFrom(data, offset, size,
                ResponseCommentInfo.class);

        final RequestId requestId = new RequestId(response.requestid);
        // -1 remains when no ObjectId context exists, so later lookups and events then carry -1.
        long reqPostId = -1;
        long reqCommentId = -1;
        // The context is removed as it is read, so it is available once per request id. Context
        // that is not an ObjectId is ignored.
        Object c = TCPBarNetworkRequest.removeContext(requestId);
        if(c != null && c instanceof ObjectId) {
            final ObjectId o = (ObjectId)c;
            reqPostId = o.getPostId();
            reqCommentId = o.getCommentId();
        }

        if (response.error != null && response.error != 0) {
            ErrorLogger.error("Ack error=" + ErrorCodes.getErrorMessage(response.error) + ", code=" + response.error);
            // When there was no context the lookup runs with -1. A null result skips the local
            // marking, but the received event is still posted.
            final DBBarCommentInfo commentInfo = DatabaseManager.getInstance().getBarCommentDao().get(reqCommentId);
            switch (response.error) {
            case 16:
            {
                // bar deleted: mark it deleted locally (or fetch it) and notify
                if(commentInfo != null) {
                    DBBarInfo barInfo = DatabaseManager.getInstance().getBarInfoDao().get(commentInfo.getBarId());
                    if(barInfo != null) {
                        // The status change is only kept once the save on the next line runs.
                        barInfo.setStatusDeleted();
                        DatabaseManager.getInstance().getBarInfoDao().save(barInfo);
                    } else {
                        // A bar missing from the local table is fetched from the server with no
                        // subscriber, so nothing here waits for that reply.
                        new GetBarInfoRequest(commentInfo.getBarId(), false, null).start();
                    }
                    // IDEvent carries the bar id and uses -1 for the thread and post levels it
                    // does not name.
                    EventBus.post("bar_removed_detected", 
                            new IDEvent(commentInfo.getBarId(), -1, -1), BusType.MAIN_THREAD);
                }
                
                // The error code and requested post id are forwarded with a null id list, so
                // listeners can match the failure to their request.
                EventBus.getDefault().post("get_comment_info_received", 
                        new CommentInfoEvent(requestId, 
                                response.error, 
                                reqPostId,
                                null));
            }
                break;
                
            case 17:
            {
                // thread deleted: mark it deleted locally (or fetch it) and notify
                if(commentInfo != null) {
                    DBBarThreadInfo threadInfo = DatabaseManager.getInstance().getBarThreadDao().get(commentInfo.getThreadId());
                    if(threadInfo != null) {
                        // Marking the status and then saving keeps the thread row but records its
                        // deleted state.
                        threadInfo.setStatusDeleted();
                        DatabaseManager.getInstance().getBarThreadDao().save(threadInfo);
                    } else {
                        // request from server
                        new GetThreadInfoRequest(false, commentInfo.getThreadId(), null).start();
                    }
                    // The thread event names both the bar and the thread, and uses -1 for the
                    // post.
                    EventBus.post("thread_removed_detected", 
                            new IDEvent(commentInfo.getBarId(), commentInfo.getThreadId(), -1), BusType.MAIN_THREAD);
                }
                EventBus.getDefault().post("get_comment_info_received", 
                        new CommentInfoEvent(requestId, 
                                response.error, 
                                reqPostId,
                                null));
            }
                break;
                
            case 18:
            {
                // post deleted: mark it deleted locally (or fetch it) and notify
                if(commentInfo != null) {
                    DBBarPostInfo postInfo = DatabaseManager.getInstance().getBarPostDao().get(commentInfo.getPostId());
                    if(postInfo != null) {
                        // As in the bar and thread cases, the post row is kept but its status is
                        // saved as deleted.
                        postInfo.setStatusDeleted();
                        DatabaseManager.getInstance().getBarPostDao().save(postInfo);
                    } else {
                        // request from server
                        new GetPostInfoRequest(commentInfo.getThreadId(), commentInfo.getPostId(), false, null).start();
                    }
                    // All three levels are filled in here because the post is the deepest object
                    // affected.
                    EventBus.post("post_is_removed_detected", 
                            new IDEvent(commentInfo.getBarId(), commentInfo.getThreadId(), commentInfo.getPostId()), BusType.MAIN_THREAD);
                }
                EventBus.getDefault().post("get_comment_info_received", 
                        new CommentInfoEvent(requestId, 
                                response.error, 
                                reqPostId,
                                null));
            }
                break;

            default:
                // Any other error code ends processing here with no event, so a waiting listener
                // gets no reply.
                return;
            }
        }

        // This block runs on success and also after cases 16 to 18 break. If comments are present
        // then, a second received event follows the error event.
        if (response.comments == null) {
            ErrorLogger.error("comments is null");
        } else {
            final BarCommentDao dao = DatabaseManager.getInstance().getBarCommentDao();
            final List<DBBarCommentInfo> saveList = new ArrayList<DBBarCommentInfo>();
            final ArrayList<Long> commentIdList = new ArrayList<Long>();
            for (CommentInfo commentInfo : response.comments) {
                // A fresh row is built from the comment id and filled by update, so createOrUpdate
                // decides between inserting and replacing.
                DBBarCommentInfo info = new DBBarCommentInfo(commentInfo.commentid);
                info.update(commentInfo);
                saveList.add(info);
                commentIdList.add(commentInfo.commentid);
            }

            dao.createOrUpdate(saveList);
            // Error 0 marks success. commentIdList keeps the response order, and reqPostId is -1
            // when no context was found.
            EventBus.getDefault().post("get_comment_info_received", 
                    new CommentInfoEvent(requestId, 0, reqPostId, commentIdList));

        }

    }

    public int getCommand() {
        return 65;
    }
}
