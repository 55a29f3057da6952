/*
 * Sends the comment typed in the view's comment box after two checks. When the ban dialog is shown
 * the keyboard is hidden and nothing is sent; text shorter than two characters gets a one-button
 * dialog naming the minimum. Otherwise, if a reply target is set, the overlay appears and a
 * create-comment request is built from the target's thread, post, reply user and reply comment
 * ids, registered with the comment subscriber and started.
 */
package com.zalsabex.bars.ui.posts;

import android.view.View;

import com.zalsabex.bars.R;
import com.zalsabex.bars.manager.BTBarManager;
import com.zalsabex.bars.network.CreateCommentRequest;
import com.veltenex.util.ResourceHelper;
import com.veltenex.ui.control.KeyboardHelper;
import com.veltenex.ui.control.ConfirmDialog;

class BTBarPostsView$SendCommentClickListener implements View.OnClickListener
{
    final BTBarPostsView outer;

    BTBarPostsView$SendCommentClickListener(final BTBarPostsView postsView) {
        super();
        this.outer = postsView;
    }
    
    @Override
    public void onClick(final View view) {
        if (BTBarManager.showBanDialog(this.outer.mThreadInfo.getBarId(), this.outer.getRootView())) {
            KeyboardHelper.hideKeyboard(this.outer.mCommentEditText);
            return;
        }
        // Every typed character counts, spaces included: "a" is rejected and "ab" passes.
        if (this.outer.mCommentEditText.getText().length() < 2) {
            final ConfirmDialog popup = new ConfirmDialog(view.getContext(), ResourceHelper.formatString(R.string.bt_bar_comment_too_short, new Object[]{Integer.valueOf(2)}));
            popup.setCancelButtonVisibility(8);
            popup.showAtCenter(view);
            KeyboardHelper.hideKeyboard(this.outer.mCommentEditText);
            return;
        }
        // With no reply target set, the tap does nothing and no overlay is shown.
        if (this.outer.mCommentClick != null) {
            this.outer._displayOp("", false);
            final CreateCommentRequest createCommentRequest = new CreateCommentRequest(this.outer.mThreadInfo.getBarId(), this.outer.mCommentClick.mThreadId, this.outer.mCommentClick.mPostId, this.outer.mCommentEditText.getText().toString(), this.outer.mCommentClick.mReplyUserId, this.outer.mCommentClick.mReplyCommentId);
            this.outer.mCreateCommentReceived.addRequestId(createCommentRequest.getId());
            createCommentRequest.start();
        }
    }
}
