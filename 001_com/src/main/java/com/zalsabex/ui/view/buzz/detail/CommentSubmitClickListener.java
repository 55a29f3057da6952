/*
 * Turns the typed text into a local comment, stores it, announces it on the bus and queues it for
 * sending, then closes the editor.
 */
package com.zalsabex.ui.view.buzz.detail;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.bean.BBDailyCommentInfo;
import com.veltenex.dailylife.CommentSendQueue;
import com.veltenex.dailylife.DailyLifeManager;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.model.RequestId;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.util.TimeUtils;

final class CommentSubmitClickListener implements View.OnClickListener {

    CommentSubmitClickListener(final BTBuzzDetailView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        String content = view.commentInput.getText().toString().trim();
        // Input that is only whitespace is empty after trim, so it only shows a toast.
        if (content.isEmpty()) {
            ToastManager.getInstance().showToastRes(R.string.hud_buzz_empty_comment);
        } else {
            view.commentInput.setText("");
            view.commentInput.setHint("");

            // The same request id serves as the comment id and as the send-queue key, which ties
            // the local comment to the queued send.
            RequestId eventId = new RequestId();

            BBDailyCommentInfo comment = new BBDailyCommentInfo();
            comment.setCommentId(eventId.getValue());
            comment.setAction("");
            comment.setTimestamp(TimeUtils.getCurrentSeconds());
            // The text is stored as bytes in the platform default charset.
            comment.setComment(content.getBytes());
            comment.setUserId(MyUserInfoManager.getInstance().getUserId());
            comment.setItemInfo(view.buzzItem);
            // A replyIndex of 0 means a plain comment; CommentReplyListener sets a nonzero author
            // id for replies.
            if (view.replyIndex != 0) {
                comment.setReplyUserId(view.replyIndex);
            }
            UserDatabase.getInstance().commentDao.addComment(comment);

            DailyLifeManager.getInstance().updateItem(view.buzzItem);
            EventBus2.getInstance().post("on_comment_posting",
                    new BusEvent(comment));

            CommentSendQueue.getInstance().postComment(eventId, comment);
            view.hideCommentEdit();
            // Resetting replyIndex stops the next comment from going out as a reply to the same
            // user.
            view.replyIndex = 0;
        }
    }

    final BTBuzzDetailView view;
}
