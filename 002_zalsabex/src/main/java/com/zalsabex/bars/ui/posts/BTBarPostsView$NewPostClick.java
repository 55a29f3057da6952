/*
 * Immutable holder of a bar id and a thread id for a new-post click.
 */
package com.zalsabex.bars.ui.posts;

public class BTBarPostsView$NewPostClick
{
    public final int mBarId;
    public final long mThreadId;

    public BTBarPostsView$NewPostClick(int barId, long threadId)
    {
        mBarId = barId;
        mThreadId = threadId;
    }
}
