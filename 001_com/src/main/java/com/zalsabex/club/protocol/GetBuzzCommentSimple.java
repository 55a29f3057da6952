/*
 * Immutable Wire protobuf message carrying a request id, a club id and a repeated list of 64-bit
 * buzz ids. The public constructor and the builder path both go through one private constructor.
 * equals compares all three fields, and hashCode computes a 37-based combination once and caches
 * it in the inherited hashCode field.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GetBuzzCommentSimple extends Message {

    public static final String    DEFAULT_REQUESTID = "";
    private static final long serialVersionUID = 0L;
    public static final Integer   DEFAULT_CLUBID    = 0;
    /**
     * Defaults are only published constants: the constructors never put them in place of null
     * fields, so readers must fall back to them.
     */
    public static final List<Long> DEFAULT_BUZZIDS = Collections.emptyList();
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String RequestId;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer      ClubId;

    /**
     * Tags 1 to 3 and their types fix the encoded layout shared with peers, so renumbering or
     * retyping a field breaks decoding.
     */
    @ProtoField(label = Message.Label.REPEATED, tag = 3, type = Message.Datatype.INT64)
    public final List<Long> BuzzIds;
    
    
    public GetBuzzCommentSimple(final String RequestId, final Integer ClubId, final List<Long> BuzzIds) {
        // A fresh builder is created only because the base constructor needs one.
        this(new GetBuzzCommentSimple$Builder(), RequestId, ClubId, BuzzIds);
    }

    private GetBuzzCommentSimple(GetBuzzCommentSimple$Builder builder, final String RequestId, final Integer ClubId, final List<Long> BuzzIds) {
        super(builder);
        this.RequestId = RequestId;
        this.ClubId = ClubId;
        this.BuzzIds = Message.<Long>immutableCopyOf(BuzzIds);
    }

    /**
     * Called from the builder's build(); it reads the builder's fields once, at that moment.
     */
    GetBuzzCommentSimple(final GetBuzzCommentSimple$Builder builder)
    {
        this(builder, builder.RequestId, builder.ClubId, builder.BuzzIds);
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GetBuzzCommentSimple)) {
            return false;
        }
        final GetBuzzCommentSimple getBuzzCommentSimple = (GetBuzzCommentSimple)o;
        // Each field goes through Message's two-argument equals helper, which accepts two nulls.
        // List equality is element by element, in order.
        return this.equals(this.RequestId, getBuzzCommentSimple.RequestId) && this.equals(this.ClubId, getBuzzCommentSimple.ClubId) && this.equals(this.BuzzIds, getBuzzCommentSimple.BuzzIds);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        // Zero means not yet computed, so a message whose real hash is 0 is recomputed on every
        // call.
        if (hashCode == 0) {
            if (this.RequestId != null) {
                hashCode = this.RequestId.hashCode();
            }
            else {
                hashCode = 0;
            }
            int n2 = 0;
            if (this.ClubId != null) {
                n2 = this.ClubId.hashCode();
            }
            // Starts at 1, the hash of an empty List, so a null list and an empty one hash alike.
            int n3 = 1;
            if (this.BuzzIds != null) {
                n3 = this.BuzzIds.hashCode();
            }
            // Example: RequestId null, ClubId 5 and an empty BuzzIds give (0*37+5)*37+1 = 186.
            // Larger values overflow and wrap silently.
            hashCode = (hashCode * 37 + n2) * 37 + n3;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
