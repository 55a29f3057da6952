/*
 * Singleton that posts comments one at a time through SequentialSendQueue. postComment() wraps the
 * id and comment and pushes them under the id's value, and _SendingNow() later sends each entry
 * through DailyLifeRequests.
 */
package com.veltenex.dailylife;

import com.veltenex.bean.BBDailyCommentInfo;
import com.veltenex.sendqueue.SequentialSendQueue;
import com.veltenex.model.RequestId;
import com.veltenex.util.AppLog;

public final class CommentSendQueue extends SequentialSendQueue {
    private static CommentSendQueue instance = new CommentSendQueue();
    private final int sendIntervalMs = 3000;

    private CommentSendQueue() {
        // Turns off the base queue's limit on sending times.
        setLimitSendingTimes(false);
    }

    public static CommentSendQueue getInstance() {
        return instance;
    }

    public final void postComment(RequestId requestId, BBDailyCommentInfo comment) {
        CommentPostRequest request = new CommentPostRequest();
        request.request = requestId;
        request.comment = comment;
        push(requestId.getValue(), request);
    }

    @Override
    protected final int _SendingNow(long id, Object obj) {
        CommentPostRequest req = (CommentPostRequest) obj;
        AppLog.debug("post comment: %d", id);
        DailyLifeRequests.getInstance().postComment(req.request, req.comment);
        // Hands sendIntervalMs, 3000, back to the base queue after each send.
        return sendIntervalMs;
    }

    @Override
    protected final void _onAppTerminate(long id, Object data) {

    }

    @Override
    protected final void _onItemSendingError(long id, Object data) {
        AppLog.error("post comment:%d error.", id);
    }
}
