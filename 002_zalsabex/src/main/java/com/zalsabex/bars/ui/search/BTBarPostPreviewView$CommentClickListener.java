/*
 * Click handler for a comment preview row: it holds the comment it was built with and, on tap,
 * passes that comment's bar, thread and post ids to
 * BTBarCommentsActivity.navigateFromNotificationAndForceCheckPost, using the tapped view's
 * context.
 */
package com.zalsabex.bars.ui.search;

import android.view.View;

import com.zalsabex.bars.data.BTBarCommentInfo;
import com.zalsabex.bars.ui.comments.BTBarCommentsActivity;

class BTBarPostPreviewView$CommentClickListener implements View.OnClickListener
{
    final BTBarPostPreviewView parent;
    final BTBarCommentInfo commentInfo;

    BTBarPostPreviewView$CommentClickListener(BTBarPostPreviewView previewView, BTBarCommentInfo info)
    {
        parent = previewView;
        commentInfo = info;
    }

    @Override
    public void onClick(View view)
    {
        BTBarCommentsActivity.navigateFromNotificationAndForceCheckPost(
                view.getContext(), commentInfo.getBarId(),
                commentInfo.getThreadId(), commentInfo.getPostId());
    }
}
