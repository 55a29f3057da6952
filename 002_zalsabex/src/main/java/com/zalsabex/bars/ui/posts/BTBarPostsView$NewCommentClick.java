/*
 * Carries the target of a new comment: the thread and post ids, plus the user and comment being
 * replied to when the comment is a reply. BTBarCommentTextView posts one inside a "new_comment"
 * event when another user's comment is tapped, and toBundle flattens it into a Bundle.
 */
package com.zalsabex.bars.ui.posts;

import android.os.Bundle;

public class BTBarPostsView$NewCommentClick
{
    private final String KEY_POST;
    private final String KEY_REPLY_COMMENT_ID;
    private final String KEY_REPLY_USER;
    private final String KEY_THREAD;
    long mPostId;
    long mReplyCommentId;
    int mReplyUserId;
    long mThreadId;

    /**
     * A plain comment on a post: the reply user id is set to -1 and the reply comment id stays 0.
     */
    public BTBarPostsView$NewCommentClick(long threadId, long postId)
    {
        KEY_THREAD = "thread";
        KEY_POST = "post";
        KEY_REPLY_USER = "reply_user";
        KEY_REPLY_COMMENT_ID = "reply_comment_id";
        mThreadId = threadId;
        mPostId = postId;
        mReplyUserId = -1;
    }

    public BTBarPostsView$NewCommentClick(long threadId, long postId, int replyUserId, long replyCommentId)
    {
        KEY_THREAD = "thread";
        KEY_POST = "post";
        KEY_REPLY_USER = "reply_user";
        KEY_REPLY_COMMENT_ID = "reply_comment_id";
        mThreadId = threadId;
        mPostId = postId;
        mReplyUserId = replyUserId;
        mReplyCommentId = replyCommentId;
    }

    /**
     * The keys are the same strings as the KEY_ fields; a non-reply click writes -1 and 0 for the
     * two reply entries.
     */
    public Bundle toBundle()
    {
        Bundle bundle = new Bundle();
        bundle.putLong("thread", mThreadId);
        bundle.putLong("post", mPostId);
        bundle.putInt("reply_user", mReplyUserId);
        bundle.putLong("reply_comment_id", mReplyCommentId);
        return bundle;
    }

    /**
     * Two clicks are equal only when all four ids match, so a reply and a plain comment on the
     * same post differ.
     */
    public boolean equals(Object obj)
    {
        boolean equal = false;
        if (obj instanceof BTBarPostsView$NewCommentClick)
        {
            BTBarPostsView$NewCommentClick click = (BTBarPostsView$NewCommentClick)obj;
            if (click.mThreadId == mThreadId && click.mPostId == mPostId
                    && click.mReplyUserId == mReplyUserId && click.mReplyCommentId == mReplyCommentId)
            {
                equal = true;
            }
        }
        return equal;
    }

    public long getPostId()
    {
        return mPostId;
    }

    public long getReplyCommentId()
    {
        return mReplyCommentId;
    }

    public int getReplyUserId()
    {
        return mReplyUserId;
    }

    public long getThreadId()
    {
        return mThreadId;
    }
}
