/*
 * Immutable wire message for one entry of ChildKickUserList: three required int32 values and a
 * required Reason string. It comes either from the builder, where the required fields are
 * enforced, or from the public constructor, which stores arguments unchecked with an empty
 * builder. equals and hashCode use all four fields, and the hash is computed once and cached in
 * the inherited hashCode field.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChildKickUserTab extends Message {

    /**
     * No constructor here applies these defaults; a null argument stays null.
     */
    public static final Integer DEFAULT_USERID = Integer.valueOf(0);
    public static final Integer DEFAULT_EXPIRED = Integer.valueOf(0);
    public static final Integer DEFAULT_ADMINID = Integer.valueOf(0);
    public static final String DEFAULT_REASON = "";
    private static final long serialVersionUID = 0l;
    @ProtoField(
            label = Message.Label.REQUIRED,
            tag = 1,
            type = Message.Datatype.INT32
        )
    public final Integer UserId;
    @ProtoField(
            label = Message.Label.REQUIRED,
            tag = 2,
            type = Message.Datatype.INT32
        )
    public final Integer Expired;
    @ProtoField(
            label = Message.Label.REQUIRED,
            tag = 3,
            type = Message.Datatype.INT32
        )
    public final Integer AdminId;
    @ProtoField(
        label = Message.Label.REQUIRED,
        tag = 4,
        type = Message.Datatype.STRING
    )
    public final String Reason;

 
    public ChildKickUserTab(Integer userId, Integer expired, Integer adminId, String reason) {
        this(new ChildKickUserTab$Builder(), userId, expired, adminId, reason);
    }

    ChildKickUserTab(ChildKickUserTab$Builder builder, Integer userId, Integer expired, Integer adminId, String reason) {
        super(builder);
        this.UserId = userId;
        this.Expired = expired;
        this.AdminId = adminId;
        this.Reason = reason;
    }


    /**
     * Called by the builder's build() only after the required fields were checked, so on this path
     * all four fields are non-null.
     */
    ChildKickUserTab(ChildKickUserTab$Builder builder) {
        this(builder, builder.UserId, builder.Expired, builder.AdminId, builder.Reason);
    }


    public final boolean equals(Object o) {
        boolean result = true;
        if (o != this) {
            if (!(o instanceof ChildKickUserTab)) {
                result = false;
            } else {
            	ChildKickUserTab tab = (ChildKickUserTab) o;
                if (!equals(UserId, tab.UserId) || !equals(Expired, tab.Expired) || !equals(AdminId, tab.AdminId) ||!equals(Reason, tab.Reason)) {
                    result = false;
                }
            }
        }
        return result;
    }

    public final int hashCode() {
        int cached = this.hashCode;
        // Zero means not yet computed, so a hash that really is 0 is recomputed on every call.
        if (cached == 0) {
            int  h1 = this.UserId != null ? this.UserId.hashCode() : 0;
            // Example: UserId 7, Expired 0 and AdminId 2 give h2 = (37*7+0)*37+2 = 9585. With
            // Reason null the final value is 9585*37 = 354645.
            int  h2 = (37 * h1 + (this.Expired != null ? this.Expired.hashCode() : 0)) * 37+ (this.AdminId != null ? this.AdminId.hashCode() : 0);
            h2 = h2 * 37+ (this.Reason != null ? this.Reason.hashCode() : 0);
            this.hashCode = h2;
            cached = h2;
        }

        return cached;
    }
}
