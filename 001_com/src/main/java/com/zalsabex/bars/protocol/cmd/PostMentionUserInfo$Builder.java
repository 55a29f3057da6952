/*
 * Mutable builder for PostMentionUserInfo. It starts empty or is copied from a message, and
 * chained setters store userId, startIndex and endIndex. build() hands the builder to the
 * message's package-private constructor, which reads all three fields.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;

public final class PostMentionUserInfo$Builder extends Message.Builder<PostMentionUserInfo>
{
    public Integer userId;
    public Long startIndex;
    public Long endIndex;

    public PostMentionUserInfo$Builder(){
    }

    /**
     * A null message leaves all three fields null, the same as the empty builder.
     */
    public PostMentionUserInfo$Builder(PostMentionUserInfo info){
        super(info);
        if(info != null){
            userId = info.userId;
            startIndex = info.startIndex;
            endIndex = info.endIndex;
        }
    }

    @Override
    public final PostMentionUserInfo build(){
        return new PostMentionUserInfo(this);
    }

    public final PostMentionUserInfo$Builder userId(Integer userid){
        userId = userid;
        return this;
    }

    public final PostMentionUserInfo$Builder startIndex(Long startIdx){
        startIndex = startIdx;
        return this;
    }

    public final PostMentionUserInfo$Builder endIndex(Long endIdx){
        endIndex = endIdx;
        return this;
    }
}
