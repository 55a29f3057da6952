/*
 * Network result event pairing a post id with the list of comment ids returned for that post.
 */
package com.zalsabex.bars.logic.event;

import com.veltenex.model.RequestId;

import java.util.ArrayList;

public class CommentInfoEvent extends NetworkEvent {

    public CommentInfoEvent(RequestId id, int resultCode, long postId, ArrayList<Long> commentList) {
        super(id, resultCode);
        mPostId = postId;
        // The list is stored as passed, not copied, so later changes by the caller are visible to
        // subscribers.
        mCommentIdList = commentList;
    }

    public final long mPostId;
    public final ArrayList<Long> mCommentIdList;
}
