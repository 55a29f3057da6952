/*
 * After the user confirms a delete, records which item and comment the delete request belongs to
 * and sends it. If the comment's author is not blacklisted, it then offers the blacklist prompt.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.zalsabex.app.mm.R;
import com.veltenex.dailylife.CommentResultMapping;
import com.veltenex.dailylife.DailyLifeManager;
import com.veltenex.dailylife.DailyLifeRequests;
import com.veltenex.imageloader.buddy.BuddyCache;
import com.veltenex.model.RequestId;
import com.veltenex.ui.control.ConfirmBoxCallback;

final class DeleteCommentConfirmListener implements ConfirmBoxCallback {
    final DailyCommentMenu owner;
    
    DeleteCommentConfirmListener(DailyCommentMenu owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onBBPopupConfirmBoxButtonClicked(boolean cancel) {
        if (!cancel){
            
            RequestId requestId = new RequestId();
            
            CommentResultMapping mapping = new CommentResultMapping();
            mapping.requestId = requestId.getValue();
            mapping.itemId = this.owner.commentInfo.getItemInfo().getItemId();
            mapping.commentId = this.owner.commentInfo.getCommentId();
            // The mapping is stored under the same request id that deleteComment receives, before
            // that request is sent.
            DailyLifeManager.getInstance().putOwnComment(requestId.getValue(), mapping);
            DailyLifeRequests.getInstance().deleteComment(requestId, this.owner.commentInfo.getCommentId());
            // Authors already blacklisted skip the rest of the chain. For everyone else the prompt
            // is shown right after the delete is sent.
            if (!BuddyCache.getInstance().isBlacklisted(this.owner.commentInfo.getUserId())) {
                owner.showConfirmDialog(R.string.text_blacklist_user, new BlacklistUserPromptListener(owner));
            }
        }
    }
}
