/*
 * Immutable request naming one buzz comment to delete: a club id, buzz id, comment id and comment
 * type, all marked required, plus an optional request id. Instances come from
 * DeleteBuzzComment$Builder.build() or from the public five-argument constructor, and both funnel
 * into the private constructor that assigns the final fields. Equality compares all five fields,
 * and the hash is computed once and cached.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class DeleteBuzzComment extends Message
{
    private static final long serialVersionUID = 0L;

    /**
     * Defaults for each field; nothing in this class substitutes them, so a field left unset stays
     * null.
     */
    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_CLUBID = Integer.valueOf(0);
    public static final Long DEFAULT_BUZZID = Long.valueOf(0L);
    public static final Long DEFAULT_COMMENTID = Long.valueOf(0L);
    public static final Integer DEFAULT_COMMENTTYPE = Integer.valueOf(0);

    @ProtoField(tag=1, type=Message.Datatype.STRING)
    public final String RequestId;

    @ProtoField(tag=2, type=Message.Datatype.INT32, label=Message.Label.REQUIRED)
    public final Integer ClubId;

    @ProtoField(tag=3, type=Message.Datatype.INT64, label=Message.Label.REQUIRED)
    public final Long BuzzId;

    @ProtoField(tag=4, type=Message.Datatype.INT64, label=Message.Label.REQUIRED)
    public final Long CommentId;

    @ProtoField(tag=5, type=Message.Datatype.INT32, label=Message.Label.REQUIRED)
    public final Integer commenttype;

    DeleteBuzzComment(DeleteBuzzComment$Builder builder)
    {
        this(builder, builder.RequestId, builder.ClubId, builder.BuzzId, builder.CommentId, builder.commenttype);
    }

    /**
     * Unlike build(), this path never calls checkRequiredFields, so null required fields are
     * accepted; a fresh empty builder is passed to the superclass.
     */
    public DeleteBuzzComment(String RequestId, Integer ClubId, Long BuzzId, Long CommentId, Integer commenttype) {
        this(new DeleteBuzzComment$Builder(), RequestId, ClubId, BuzzId, CommentId, commenttype);
    }

    private DeleteBuzzComment(DeleteBuzzComment$Builder builder, String RequestId, Integer ClubId, Long BuzzId, Long CommentId, Integer commenttype) {
        super(builder);
        this.RequestId = RequestId;
        this.ClubId = ClubId;
        this.BuzzId = BuzzId;
        this.CommentId = CommentId;
        this.commenttype = commenttype;
    }

    @Override
    public final boolean equals(Object other)
    {
        if (other == this) return true;
        if (!(other instanceof DeleteBuzzComment)) return false;
        DeleteBuzzComment lhs = (DeleteBuzzComment)other;
        return (equals(this.RequestId, lhs.RequestId)) && (equals(this.ClubId, lhs.ClubId)) && (equals(this.BuzzId, lhs.BuzzId)) && (equals(this.CommentId, lhs.CommentId)) && (equals(this.commenttype, lhs.commenttype));
    }

    @Override
    public final int hashCode()
    {
        // The inherited hashCode field caches the result, with 0 meaning not yet computed, so a
        // message whose hash really is 0 recomputes it on each call.
        int i = this.hashCode;
        if (i == 0)
        {
            i = this.RequestId != null ? this.RequestId.hashCode() : 0;
            i = (i * 37 + (this.ClubId != null ? this.ClubId.hashCode() : 0)) * 37 + (this.BuzzId != null ? this.BuzzId.hashCode() : 0);
            // Example: RequestId null, ClubId 1, BuzzId 2, CommentId 3, commenttype 4 gives
            // (0*37+1)*37+2 = 39, then (39*37+3)*37+4 = 53506.
            i = (i * 37 + (this.CommentId != null ? this.CommentId.hashCode() : 0)) * 37 + (this.commenttype != null ? this.commenttype.hashCode() : 0);

            this.hashCode = i;
        }
        return i;
    }
}
