/*
 * Pairs a post id with its int update time read from a PostInfo, letting the post-list processor
 * compare server update times with local rows; null input yields null.
 */
package com.zalsabex.bars.logic.processor;

import com.zalsabex.bars.protocol.cmd.PostInfo;

class PostIDWithTime
{
    public static PostIDWithTime generateWithPostInfo(PostInfo postInfo)
    {
        return postInfo == null ? null : new PostIDWithTime(postInfo.updatetime.intValue(), postInfo.postid.longValue());
    }

    public final int updateTime;
    public final long postId;

    private PostIDWithTime(int updateTime, long postId)
    {
        this.updateTime = updateTime;
        this.postId = postId;
    }
}
