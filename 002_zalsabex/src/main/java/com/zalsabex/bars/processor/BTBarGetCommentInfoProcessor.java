/*
 * Handles a comment-info reply for one post. The request context, if it is an ObjectId, supplies
 * the comment and post ids; otherwise both stay -1. Error codes 16, 17 and 18 make the code mark
 * the local bar, thread or post deleted, post a matching removed event, ack, and fire
 * get_comment_info_received with the code. Other errors return after logging. On success the
 * comments are upserted, the post's comment count is raised and its brief update time cleared, and
 * then the request is acked and the comment ids are fired.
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
import com.veltenex.request.RequestId;
import com.veltenex.logging.Logger;
import com.veltenex.errors.ErrorMessages;
import com.veltenex.event.bus.ChatEvents;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.proto.MessageParser;

import java.util.ArrayList;
import java.util.List;

public class BTBarGetCommentInfoProcessor extends AbstractTCPProcessor {

    @Override
    public void processLogic(byte[] packet, int offset, int endIndex) {
        ResponseCommentInfo response = MessageParser.PARSER.parseFrom(packet, offset, endIndex, ResponseCommentInfo.class);
        RequestId requestId = new RequestId(response.requestid);

        // -1 stands for an id the context did not supply, and the DAO lookups below then run with
        // -1.
        long commentId = -1;
        long postId = -1;

        Object extra = TCPBarRequest.removeContext(requestId);

        if (extra != null && extra instanceof ObjectId) {
            ObjectId oid = (ObjectId) extra;
            commentId = oid.getCommentId();
            postId = oid.getPostId();
        }

        if (response.error != null && response.error != 0) {
            Logger.error("Ack error=" + ErrorMessages.getMessage(response.error) + ", code=" + response.error);

            // The comment is loaded by the context's comment id so its bar, thread and post ids
            // can drive the cases below. When it isn't stored, the local marking and removed
            // events are skipped, but the ack and the reply event still go out.
            DBBarCommentInfo comment = DatabaseManager.getInstance().getBarCommentDao().get(commentId);

            switch (response.error) {

                case 16:
                    // bar deleted
                    if (comment != null) {
                        DBBarInfo dbbar = DatabaseManager.getInstance().getBarInfoDao().get(comment.getBarId());
                        // A bar known locally is marked deleted. An unknown bar is instead fetched
                        // with GetBarInfoRequest(barId, false).
                        if (dbbar != null) {
                            dbbar.setStatusDeleted();
                            DatabaseManager.getInstance().getBarInfoDao().save(dbbar);
                        } else {
                            GetBarInfoRequest barreq = new GetBarInfoRequest(comment.getBarId(), false);
                            barreq.start();
                        }

                        EventBus2.post("bar_removed_detected",
                                new IDEvent(comment.getBarId(), -1L, -1L), ChatEvents.DEFAULT);
                    }

                    // to broadcast back
                    this.ack(response.requestid);
                    EventBus2.Instance().fire("get_comment_info_received", new CommentInfoEvent(requestId, response.error, postId, null));
                    break;

                case 17:
                    // thread deleted
                    if (comment != null) {
                        DBBarThreadInfo dbthread = DatabaseManager.getInstance().getBarThreadDao().get(comment.getThreadId());
                        // Same pattern for the thread: mark it if stored, otherwise start a
                        // GetThreadInfoRequest for it.
                        if (dbthread != null) {
                            dbthread.setStatusDeleted();
                            DatabaseManager.getInstance().getBarThreadDao().save(dbthread);
                        } else {
                            GetThreadInfoRequest req = new GetThreadInfoRequest(false, comment.getThreadId());
                            req.start();
                        }

                        EventBus2.post("thread_removed_detected",
                                new IDEvent(comment.getBarId(), comment.getThreadId(), -1L), ChatEvents.DEFAULT);
                    }

                    // to broadcast back
                    this.ack(response.requestid);
                    EventBus2.Instance().fire("get_comment_info_received", new CommentInfoEvent(requestId, response.error, postId, null));
                    break;
                case 18:
                    // post deleted
                    if (comment != null) {
                        DBBarPostInfo dbPost = DatabaseManager.getInstance().getBarPostDao().get(comment.getPostId());
                        // Unlike the bar and thread cases, a post missing locally is not fetched,
                        // only skipped.
                        if (dbPost != null) {
                            dbPost.setStatusDeleted();
                            DatabaseManager.getInstance().getBarPostDao().save(dbPost);
                        }

                        EventBus2.post("post_is_removed_detected",
                                new IDEvent(comment.getBarId(), comment.getThreadId(), comment.getPostId()),
                                ChatEvents.DEFAULT);
                    }

                    // to broadcast back
                    this.ack(response.requestid);
                    EventBus2.Instance().fire("get_comment_info_received", new CommentInfoEvent(requestId, response.error, postId, null));
                    break;
                // Any other error code returns after the log line, with no ack and no event.
                default:
                    return;
            }
            return;
        }

        // On success a null comment list is acked and fired with an empty id list, so listeners
        // see zero comments rather than no reply.
        if (response.comments == null) {
            Logger.error("comments is null");
            if (response.error == null || response.error == 0) {
                this.ack(response.requestid);
                EventBus2.Instance().fire("get_comment_info_received",
                        new CommentInfoEvent(requestId, 0, postId, new ArrayList<Long>()));
            }

        } else {
            BarCommentDao dao = DatabaseManager.getInstance().getBarCommentDao();

            List<DBBarCommentInfo> allcomments = new ArrayList<DBBarCommentInfo>();
            List<Long> commentIds = new ArrayList<Long>();
            // Comment ids are collected in reply order, matching the rows saved below.
            for (CommentInfo cinfo : response.comments) {
                DBBarCommentInfo comment = new DBBarCommentInfo(cinfo.commentid);
                comment.update(cinfo);
                allcomments.add(comment);
                commentIds.add(cinfo.commentid);
            }

            dao.createOrUpdate(allcomments);

            // The post is loaded by the context's post id, not by the post ids carried on the
            // returned comments.
            DBBarPostInfo dbpost = DatabaseManager.getInstance().getBarPostDao().get(postId);
            if (dbpost != null) {
                // The count only grows. A stored count of 12 with 5 comments returned stays 12,
                // while 3 stored and 5 returned becomes 5.
                dbpost.setCommentCount(Math.max(dbpost.getCommentCount(), response.comments.size()));

                dbpost.clearBriefUpdateTime();
                DatabaseManager.getInstance().getBarPostDao().save(dbpost);
            }

            this.ack(response.requestid);

            EventBus2.Instance().fire("get_comment_info_received", 
            		new CommentInfoEvent(requestId, 0, postId, commentIds));
        }
    }

    @Override
    public int getCommand() {
        return 65;
    }

    @Override
    protected void handleTimeout(byte[] packet, int payloadLength) {
        // On timeout the sent RequestObjectInfo is parsed to recover the request id for the error
        // event.
        RequestObjectInfo req = MessageParser.PARSER.parseFrom(packet, 0, payloadLength, RequestObjectInfo.class);
        fireNetworkErrorEvent("get_comment_info_received", new RequestId(req.requestid));
    }
}
