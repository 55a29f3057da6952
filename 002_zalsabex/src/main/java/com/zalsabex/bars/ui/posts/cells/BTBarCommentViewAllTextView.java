/*
 * Shows a "view all comments" line under a post with the post's comment count, and opens that
 * post's comment screen when tapped.
 */
package com.zalsabex.bars.ui.posts.cells;

import android.util.TypedValue;
import android.view.View;
import com.zalsabex.bars.ui.comments.BTBarCommentsActivity;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.veltenex.util.ResourceHelper;

@SuppressLint({
    "ViewConstructor"
})
public class BTBarCommentViewAllTextView extends TextView
{

    private int mPostCommentCount;
    long mPostId;

    public BTBarCommentViewAllTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    private void init()
    {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11F);
        setTextColor(ResourceHelper.getColor(com.zalsabex.bars.R.color.bar_post_author_name_text));
        setBackgroundColor(ResourceHelper.getColor(com.zalsabex.bars.R.color.zalsabex_common_white_bg));
        // The count fills the bt_bar_view_all_comments format string.
        setText(ResourceHelper.getFormattedString(com.zalsabex.bars.R.string.bt_bar_view_all_comments, new Object[] {
            Integer.valueOf(mPostCommentCount)
        }));
        setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Opens the post's whole comment list.
                BTBarCommentsActivity.navigate(getContext(), mPostId);
            }
        });
    }

    // Styling, text and click listener are all applied here rather than in the constructor, so the
    // view shows nothing of its own until this is called; calling it again re-applies them with
    // the new count.
    public void setData(long postId, int postCommentCount)
    {
        mPostId = postId;
        mPostCommentCount = postCommentCount;
        init();
    }
}
