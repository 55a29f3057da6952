package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.manager.BTBarManager;
import com.veltenex.media.UserInfoManager;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventSubscriber;

/**
 * Listen to New Comment button clicked and 1. check if user blocked, 2. prepare comment edit text
 *
 */
class BTBarPostsView$NewCommentClickSubscriber extends EventSubscriber {
    final /* synthetic */ BTBarPostsView postsView;

    BTBarPostsView$NewCommentClickSubscriber(BTBarPostsView view) {
        this.postsView = view;
    }

    public void onEvent(BusEvent event) {
        // first, check if user is blocked or not
        if (!BTBarManager.showBanDialog(this.postsView.mThreadInfo.getBarId(), this.postsView.getRootView()) && event != null && event.data instanceof BTBarPostsView$NewCommentClick) {
            if (((BTBarPostsView$NewCommentClick)event.data).mThreadId == this.postsView.mThreadInfo.getThreadId()) {
                this.postsView.showKeyboard();
                if (this.postsView.mCommentClick != null) {
                    BTBarPostsView$NewCommentClick commentClick = (BTBarPostsView$NewCommentClick)event.data;
                    // A click for a different target clears the typed text, so a draft never goes
                    // to the wrong reply.
                    if (!commentClick.equals(this.postsView.mCommentClick)) {
                        this.postsView.mCommentEditText.setText("");
                        this.postsView.mCommentClick = commentClick;
                    }
                } else {
                    this.postsView.mCommentClick = (BTBarPostsView$NewCommentClick)event.data;
                }

                // A reply user id above 0 puts an at-sign and that user's display name in the
                // hint; otherwise the hint is emptied.
                if (this.postsView.mCommentClick.getReplyUserId() > 0) {
                    String hint = "@" + UserInfoManager.getInstance().getUserInfo(this.postsView.mCommentClick.getReplyUserId()).getDisplayName();
                    this.postsView.mCommentEditText.setHint(hint);
                } else {
                    this.postsView.mCommentEditText.setHint("");
                }
            }

        }
    }
}
