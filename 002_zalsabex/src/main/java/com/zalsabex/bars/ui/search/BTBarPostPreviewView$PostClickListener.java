/*
 * Click handler for a post preview row whose target depends on whether a search keyword was
 * supplied when the row was bound.
 */
package com.zalsabex.bars.ui.search;

import android.view.View;

import com.zalsabex.bars.data.BTBarPostInfo;
import com.zalsabex.bars.ui.comments.BTBarCommentsActivity;
import com.zalsabex.bars.ui.posts.BTBarPostsActivity;
import com.zalsabex.bars.util.BarConst;

class BTBarPostPreviewView$PostClickListener implements View.OnClickListener
{
    final BTBarPostPreviewView parent;
    final String keyword;
    final BTBarPostInfo postInfo;

    BTBarPostPreviewView$PostClickListener(BTBarPostPreviewView previewView, String searchKeyword, BTBarPostInfo info)
    {
        parent = previewView;
        keyword = searchKeyword;
        postInfo = info;
    }

    @Override
    public void onClick(View view)
    {
        // A null keyword sends the post's bar, thread and post ids to the comments screen, the
        // same call the comment listener makes.
        if(keyword == null)
        {
            BTBarCommentsActivity.navigateFromNotificationAndForceCheckPost(
                    view.getContext(), postInfo.getBarId(),
                    postInfo.getThreadId(), postInfo.getPostId());
        }
        else
        {
            // With a keyword, opens the posts screen using the parent view's context, passing the
            // three ids together with the post's floor number and a fixed source constant.
            BTBarPostsActivity.navigate(parent.getContext(), postInfo.getBarId(),
                    postInfo.getThreadId(), postInfo.getPostId(),
                    postInfo.getFloorNum(), BarConst.Source.SOURCE_SHOW_THREAD_BANNER);
        }
    }
}
