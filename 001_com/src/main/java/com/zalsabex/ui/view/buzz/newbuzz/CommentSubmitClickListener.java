/*
 * Handles the comment send button. It checks the trimmed text, then builds a local comment record,
 * saves it, refreshes the owning item and posts on_comment_posting, and only then hands the record
 * to CommentSendQueue. Finally it hides the input. The record exists locally before any send
 * attempt, so listeners can show it as pending.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.bean.BBDailyCommentInfo;
import com.veltenex.dailylife.CommentSendQueue;
import com.veltenex.dailylife.DailyLifeManager;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.model.RequestId;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.util.TimeUtils;

final class CommentSubmitClickListener implements View.OnClickListener {
    final BuzzCommentInputController owner;
    
    CommentSubmitClickListener(BuzzCommentInputController owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onClick(View view) {
        String comment = this.owner.commentEdit.getText().toString().trim();
        // Trimming makes whitespace-only input count as empty. In that case only a toast is shown
        // and nothing is saved or sent.
        if (comment.isEmpty()) {
            ToastManager.getInstance().showToastRes(R.string.hud_buzz_empty_comment);
        } else {
            // reset comment input
            this.owner.commentEdit.setText("");
            // The input is cleared before any saving or sending, so it is blank whatever happens
            // next.
            this.owner.commentEdit.setHint("");

            // build the pending comment
            RequestId requestId = new RequestId();
            // The request id's value also serves as the comment id. That ties the saved record to
            // the send request that carries it.
            Long tempCommentId = requestId.getValue();
            BBDailyCommentInfo info = new BBDailyCommentInfo();
            info.setCommentId(tempCommentId);
            info.setAction("");
            info.setTimestamp(TimeUtils.getCurrentSeconds());
            // String.getBytes() with no argument uses the platform default charset to encode the
            // text.
            info.setComment(comment.getBytes());
            info.setUserId(MyUserInfoManager.getInstance().getUserId());
            // selectedItem is both attached to the comment here and passed to updateItem below, so
            // both calls see the same item.
            info.setItemInfo(this.owner.selectedItem);
            info.setState(1);

            // set reply to user
            if (this.owner.itemPosition != 0) {
                info.setReplyUserId(this.owner.itemPosition);
            }

            // save to DB
            UserDatabase.getInstance().dao.save(info);

            // update the daily item
            DailyLifeManager.getInstance().updateItem(owner.selectedItem);

            // notify that the comment is being posted
            EventBus2.getInstance().post("on_comment_posting", new BusEvent(info));
            
            // submit the comment
            CommentSendQueue.getInstance().postComment(requestId, info);

            // hide the comment input
           this.owner.hideCommentInput();
        }
    }
}
