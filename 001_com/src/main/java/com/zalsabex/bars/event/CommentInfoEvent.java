/*
 * Network result for a post: its id and a list of comment ids.
 */
package com.zalsabex.bars.event;

import com.veltenex.model.RequestId;

import java.util.ArrayList;

public class CommentInfoEvent extends NetworkEvent
{
    public final long mPostId;
    public final ArrayList<Long> mCommentIdList;
    
    public CommentInfoEvent(RequestId requestId, int resultCode, long postId, ArrayList<Long> commentIdList)
    {
        // This two-argument super call is the (RequestId, Object) form, so the boxed code is
        // stored as the data object and the error code stays 0.
        super(requestId, Integer.valueOf(resultCode));
        mPostId = postId;
        mCommentIdList = commentIdList;
    }
}
