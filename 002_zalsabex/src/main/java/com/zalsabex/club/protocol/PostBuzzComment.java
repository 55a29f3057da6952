/*
 * Immutable request carrying a BuzzComment and its request id. It is created from
 * PostBuzzComment$Builder, and equality and hashing use both fields.
 */
package com.zalsabex.club.protocol;

import PBData.bee_club_db.BuzzComment;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PostBuzzComment extends Message {

    public static final String DEFAULT_REQUESTID = "";

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String RequestId;

    /**
     * Having no Datatype, this field is encoded as a nested BuzzComment message under tag 2.
     */
    @ProtoField(tag = 2)
    public final BuzzComment BuzzComment;

    PostBuzzComment(PostBuzzComment$Builder builder) {
        super(builder);
        this.RequestId = builder.RequestId;
        this.BuzzComment = builder.BuzzComment;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PostBuzzComment)) return false;
        PostBuzzComment o = (PostBuzzComment) other;
        return equals(RequestId, o.RequestId)
                && equals(BuzzComment, o.BuzzComment);
    }

    @Override
    public int hashCode() {
        // The hash is computed once and stored in the inherited hashCode field. With RequestId
        // null the result is 0*37 plus the comment's hash, so it equals BuzzComment.hashCode().
        int result = hashCode;
        if (result == 0) {
            result = RequestId != null ? RequestId.hashCode() : 0;
            result = result * 37 + (BuzzComment != null ? BuzzComment.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

}
