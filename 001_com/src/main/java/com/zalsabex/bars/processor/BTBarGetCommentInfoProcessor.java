/*
 * Handles the reply to a comment fetch for one post, taking the post and comment ids from the
 * ObjectId context that TCPBarRequest stored for the request. A successful reply stores every
 * returned comment, raises the post's comment count to at least the number returned, and posts the
 * comment ids under get_comment_info_received. Error codes 16, 17 and 18 mark the bar, thread or
 * post of the locally known comment deleted, post a matching removal event and report the code
 * with no ids. Other errors are dropped. handleTimeout reports an unanswered RequestObjectInfo as
 * a network error.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.event.CommentInfoEvent;
import com.zalsabex.bars.event.IDEvent;
import com.zalsabex.bars.network.GetBarInfoRequest;
import com.zalsabex.bars.network.GetThreadInfoRequest;
import com.zalsabex.bars.network.TCPBarRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarCommentInfo;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.orm.dao.BarCommentDao;
import com.zalsabex.bars.protocol.cmd.CommentInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfo;
import com.zalsabex.bars.protocol.cmd.ResponseCommentInfo;
import com.veltenex.model.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.error.ErrorMessages;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.EventBusType;
import com.veltenex.chat3.ProtoCodec;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BTBarGetCommentInfoProcessor extends AbstractTCPProcessor {

    @Override
    public void processLogic(byte[] bytes, int offset, int length) throws IOException {
        ResponseCommentInfo resp = ProtoCodec.CursorCodec.parseFrom(bytes, offset, length, ResponseCommentInfo.class);
        RequestId requestId = new RequestId(resp.requestid);

        Object ref = TCPBarRequest.removeContext(requestId);
        // -1 is the fallback when the context is missing or of another type, and the DAO lookups
        // below then run with -1.
        long commentId = -1;
        long postId = -1;
        if (ref != null && ref instanceof ObjectId) {
            ObjectId objectId = (ObjectId) ref;
            commentId = objectId.getCommentId();
            postId = objectId.getPostId();
        }

        if (resp.error != null && resp.error != 0) {
            Logger.error("Ack error=" + ErrorMessages.getMessage(resp.error) + ", code=" + resp.error);
            // The stored comment is the only source of bar, thread and post ids in the error
            // cases. When it is absent, the database is left alone and only the ack and the event
            // are sent.
            DBBarCommentInfo commentInfo = DatabaseManager.getInstance().getBarCommentDao().get(commentId);
            switch (resp.error) {
                case 16:
                    if (commentInfo != null) {
                        DBBarInfo barInfo = DatabaseManager.getInstance().getBarInfoDao().get(commentInfo.getBarId());
                        if (barInfo != null) {
                            barInfo.setStatusDeleted();
                            DatabaseManager.getInstance().getBarInfoDao().save(barInfo);
                        } else {
                            // A bar missing locally is requested from the server instead of being
                            // marked deleted.
                            new GetBarInfoRequest(commentInfo.getBarId(), false).start();
                        }
                        EventBus2.post("bar_removed_detected", new IDEvent(commentInfo.getBarId(), -1, -1), EventBusType.NETWORK_BUS);
                    }
                    ack(resp.requestid);
                    EventBus2.getInstance().post("get_comment_info_received", new CommentInfoEvent(requestId, resp.error, postId, null));
                    // After a handled error, processing returns without parsing the comments
                    // below.
                    break;
                case 17:
                    if (commentInfo != null) {
                        DBBarThreadInfo threadInfo = DatabaseManager.getInstance().getBarThreadDao().get(commentInfo.getThreadId());
                        if (threadInfo != null) {
                            threadInfo.setStatusDeleted();
                            DatabaseManager.getInstance().getBarThreadDao().save(threadInfo);
                        } else {
                            // In the same way, a thread missing locally is requested with
                            // GetThreadInfoRequest instead of being marked.
                            new GetThreadInfoRequest(false, commentInfo.getThreadId()).start();
                        }
                        EventBus2.post("thread_removed_detected", new IDEvent(commentInfo.getBarId(), commentInfo.getThreadId(), -1), EventBusType.NETWORK_BUS);
                    }
                    ack(resp.requestid);
                    EventBus2.getInstance().post("get_comment_info_received", new CommentInfoEvent(requestId, resp.error, postId, null));
                    break;
                case 18:
                    if (commentInfo != null) {
                        DBBarPostInfo postInfo = DatabaseManager.getInstance().getBarPostDao().get(commentInfo.getPostId());
                        // Unlike the bar and thread cases, a post missing locally is not
                        // requested.
                        if (postInfo != null) {
                            postInfo.setStatusDeleted();
                            DatabaseManager.getInstance().getBarPostDao().save(postInfo);
                        }
                        EventBus2.post("post_is_removed_detected", new IDEvent(commentInfo.getBarId(), commentInfo.getThreadId(), commentInfo.getPostId()), EventBusType.NETWORK_BUS);
                    }
                    ack(resp.requestid);
                    EventBus2.getInstance().post("get_comment_info_received", new CommentInfoEvent(requestId, resp.error, postId, null));
                    break;
                // Any other error code returns with no ack and no get_comment_info_received event.
                default:
                    return;
            }
            return;
        }

        // A successful reply without a comment list is dropped with no ack or event.
        if (resp.comments == null) {
            Logger.error("comments is null");
            return;
        }

        BarCommentDao barCommentDao = DatabaseManager.getInstance().getBarCommentDao();
        List<DBBarCommentInfo> commentModelList = new ArrayList<>();
        ArrayList<Long> commentIds = new ArrayList<>();
        for (CommentInfo commentInfo : resp.comments) {
            // Each comment becomes a new DBBarCommentInfo keyed by its id, and createOrUpdate
            // writes the whole batch at once.
            DBBarCommentInfo commentModel = new DBBarCommentInfo(commentInfo.commentid);
            commentModel.update(commentInfo);
            commentModelList.add(commentModel);
            commentIds.add(commentInfo.commentid);
        }

        barCommentDao.createOrUpdate(commentModelList);
        DBBarPostInfo postInfo = DatabaseManager.getInstance().getBarPostDao().get(postId);
        if (postInfo != null) {
            // The count only grows: a stored count of 7 with 5 comments returned stays 7, while a
            // stored count of 3 becomes 5. The brief update time is cleared on every successful
            // fetch for a post that is stored locally.
            postInfo.setCommentCount(Math.max(postInfo.getCommentCount(), resp.comments.size()));
            postInfo.clearBriefUpdateTime();
            DatabaseManager.getInstance().getBarPostDao().save(postInfo);
        }
        ack(resp.requestid);

        // Error 0 and the list of returned comment ids, in reply order, tell listeners which rows
        // were written.
        EventBus2.getInstance().post("get_comment_info_received",
                                        new CommentInfoEvent(requestId, 0, postId, commentIds));
    }

    @Override
    public int getCommand() {
        return 65;
    }

    @Override
    protected void handleTimeout(byte[] bytes, int offset) throws IOException {
        RequestObjectInfo req = ProtoCodec.CursorCodec.parseFrom(bytes, 0, offset, RequestObjectInfo.class);
        fireNetworkErrorEvent("get_comment_info_received", new RequestId(req.requestid));
    }
}
