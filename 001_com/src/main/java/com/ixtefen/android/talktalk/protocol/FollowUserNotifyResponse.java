/*
 * Immutable Wire protobuf message with three unsigned 32-bit fields, of which only UserId (tag 1)
 * is required. Instances come from FollowUserNotifyResponse$Builder.build() or from the public
 * constructor, and both end in the package-private constructor that stores the fields. equals and
 * hashCode use only these three fields, and the hash is cached in the base class.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FollowUserNotifyResponse extends Message {

    /**
     * The DEFAULT_ constants are not applied by this class, so a field left unset stays null.
     */
    public static final Integer DEFAULT_USERID = 0;
    public static final Integer DEFAULT_RES = 0;
    public static final Integer DEFAULT_NOTIFYUSERNUM = 0;
    private static final long serialVersionUID = 0L;
    @ProtoField(
            tag = 1,
            type = Message.Datatype.UINT32,
            label = Message.Label.REQUIRED
    )
    public final Integer UserId;
    @ProtoField(
            tag = 2,
            type = Message.Datatype.UINT32
    )
    public final Integer Res;
    @ProtoField(
            tag = 3,
            type = Message.Datatype.UINT32
    )
    public final Integer NotifyUserNum;

    /**
     * Passes a fresh empty builder, so the message has no unknown fields, and skips
     * checkRequiredFields, so a null UserId is accepted here.
     */
    public FollowUserNotifyResponse(Integer UserId, Integer Res, Integer NotifyUserNum) {
        this(new FollowUserNotifyResponse$Builder(), UserId, Res, NotifyUserNum);
    }

    FollowUserNotifyResponse(FollowUserNotifyResponse$Builder builder, Integer UserId, Integer Res, Integer NotifyUserNum) {
        super(builder);
        this.UserId = UserId;
        this.Res = Res;
        this.NotifyUserNum = NotifyUserNum;
    }

    /**
     * super(builder) hands the builder to the Wire base class, which also carries over any unknown
     * fields the builder holds.
     */
    FollowUserNotifyResponse(FollowUserNotifyResponse$Builder builder) {
        this(builder, builder.UserId, builder.Res, builder.NotifyUserNum);
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof FollowUserNotifyResponse)) {
            return false;
        } else {
            FollowUserNotifyResponse o = (FollowUserNotifyResponse) other;
            return equals(this.UserId, o.UserId) && equals(this.Res, o.Res) && equals(this.NotifyUserNum, o.NotifyUserNum);
        }
    }

    public final int hashCode() {
        int result = this.hashCode;
        // Zero means not yet computed. The fields are folded with factor 37 and stored, so UserId
        // 1, Res 2 and NotifyUserNum 3 give (1*37+2)*37+3 = 1446, and a hash that really is 0 is
        // recomputed on every call.
        if (result == 0) {
            result = this.UserId != null ? this.UserId.hashCode() : 0;
            result = (result * 37 + (this.Res != null ? this.Res.hashCode() : 0)) * 37 + (this.NotifyUserNum != null ? this.NotifyUserNum.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }
}
