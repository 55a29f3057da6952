/*
 * Immutable wire message holding a user id plus a start and an end index, each an optional field
 * tagged 1 to 3 for the Wire runtime. It is made through its public constructor or its builder.
 * equals compares it field by field, and hashCode hashes it with a cached multiply-by-37 chain.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PostMentionUserInfo extends Message
{
    private static final long serialVersionUID = 0x00000000L;
    public static final Integer DEFAULT_USERID = Integer.valueOf(0);
    public static final Long DEFAULT_STARTINDEX = Long.valueOf(0);
    public static final Long DEFAULT_ENDINDEX = Long.valueOf(0);

    @ProtoField(type=Message.Datatype.INT32, tag=1)
    public final Integer userId;
    /**
     * Nothing checks that startIndex is at most endIndex or that either is non-negative; both are
     * stored as given.
     */
    @ProtoField(type=Message.Datatype.INT64, tag=2)
    public final Long startIndex;
    @ProtoField(type=Message.Datatype.INT64, tag=3)
    public final Long endIndex;

    public PostMentionUserInfo(Integer userId, Long startIndex, Long endIndex) {
        this(new PostMentionUserInfo$Builder(), userId, startIndex, endIndex);
    }

    PostMentionUserInfo(PostMentionUserInfo$Builder builder, Integer userId, Long startIndex, Long endIndex) {
        super(builder);
        this.userId = userId;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    PostMentionUserInfo(PostMentionUserInfo$Builder builder) {
        this(builder, builder.userId, builder.startIndex, builder.endIndex);
    }

    @Override
    public final boolean equals(Object obj){
        boolean result;
        if(this == obj){
            result = true;
        } else
        if(!(obj instanceof PostMentionUserInfo)){
            result = false;
        } else {
            PostMentionUserInfo other = (PostMentionUserInfo)obj;
            if(!equals(userId, other.userId) || !equals(startIndex, other.startIndex) || !equals(endIndex, other.endIndex)){
                result = false;
            } else {
                result = true;
            }
        }
        return result;
    }

    @Override
    public final int hashCode(){
        int result;
        result = hashCode;
        // A cached hash of zero looks the same as no cache, so that value is recomputed.
        if(result != 0){
            return result;
        }
        // fieldHash is reused for the second and third fields, while accumulated carries the
        // running total.
        int fieldHash;
        int accumulated;
        if(userId != null){
            accumulated = userId.hashCode();
        } else {
            accumulated = 0;
        }
        accumulated *= 37;
        if(startIndex != null){
            fieldHash = startIndex.hashCode();
        } else {
            fieldHash = 0;
        }
        accumulated = (accumulated + fieldHash) * 37;
        if(endIndex != null){
            fieldHash = endIndex.hashCode();
        } else {
            fieldHash = 0;
        }
        // Example: userId 1, startIndex 2 and endIndex 5 give 1 * 37 = 37, then (37 + 2) * 37 =
        // 1443, then 1443 + 5 = 1448. Null fields count as 0.
        result = accumulated + fieldHash;
        hashCode = result;
        return result;
    }

}
