package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.manager.BTBarManager;
import com.veltenex.media.UserInfoManager;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventSubscriber;

/**
 * Listen to New Comment button clicked and 1. check if user blocked, 2. prepare comment edit text
 *
 */
class BTBarPostsView$51 extends EventSubscriber {
    final /* synthetic */ BTBarPostsView this$0;

    BTBarPostsView$51(BTBarPostsView view) {
        this.this$0 = view;
    }

    public void onEvent(BusEvent event) {
        // first, check if user is blocked or not
        if (!BTBarManager.showBanDialog(this.this$0.mThreadInfo.getBarId(), this.this$0.getRootView()) && event != null && event.data instanceof BTBarPostsView$NewCommentClick) {
            if (((BTBarPostsView$NewCommentClick)event.data).mThreadId == this.this$0.mThreadInfo.getThreadId()) {
                this.this$0.showKeyboard();
                if (this.this$0.mCommentClick != null) {
                    BTBarPostsView$NewCommentClick commentClick = (BTBarPostsView$NewCommentClick)event.data;
                    // A click for a different target clears the typed text, so a draft never goes
                    // to the wrong reply.
                    if (!commentClick.equals(this.this$0.mCommentClick)) {
                        this.this$0.mCommentEditText.setText("");
                        this.this$0.mCommentClick = commentClick;
                    }
                } else {
                    this.this$0.mCommentClick = (BTBarPostsView$NewCommentClick)event.data;
                }

                // A reply user id above 0 puts an at-sign and that user's display name in the
                // hint; otherwise the hint is emptied.
                if (this.this$0.mCommentClick.getReplyUserId() > 0) {
                    String hint = "@" + UserInfoManager.getInstance().getUserInfo(this.this$0.mCommentClick.getReplyUserId()).getDisplayName();
                    this.this$0.mCommentEditText.setHint(hint);
                } else {
                    this.this$0.mCommentEditText.setHint("");
                }
            }

        }
    }
}
