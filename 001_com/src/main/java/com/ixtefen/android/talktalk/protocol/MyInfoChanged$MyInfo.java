/*
 * Immutable protobuf message holding a user's info, status and signature bytes under tags 1 to 3,
 * all optional. The builder's build() and the public value constructor both end in the
 * package-private constructor, which passes a builder to the Message base and then assigns the
 * fields. Equality and the cached hash use only these three fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MyInfoChanged$MyInfo extends Message {

    /**
     * Nothing here substitutes this default; a field left unset stays null in the object.
     */
    public static final ByteString DEFAULT_SIGNATURE = ByteString.EMPTY;

    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 1)
    public final BuddyUserInfo UserInfo;

    @ProtoField(tag = 2)
    public final UserStatusInfo StatusInfo;

    @ProtoField(tag = 3, type = Message.Datatype.BYTES)
    public final ByteString Signature;

    public MyInfoChanged$MyInfo(BuddyUserInfo UserInfo, UserStatusInfo StatusInfo, ByteString Signature) {
        // A fresh empty builder is created only so the base constructor has one to take; it has
        // collected no unknown fields.
        this(new MyInfoChanged$MyInfo$Builder(), UserInfo, StatusInfo, Signature);
    }

    MyInfoChanged$MyInfo(MyInfoChanged$MyInfo$Builder builder, BuddyUserInfo UserInfo, UserStatusInfo StatusInfo, ByteString Signature) {
        super(builder);
        this.UserInfo = UserInfo;
        this.StatusInfo = StatusInfo;
        this.Signature = Signature;
    }

    /**
     * super(builder) carries over unknown fields kept by the builder.
     */
    MyInfoChanged$MyInfo(MyInfoChanged$MyInfo$Builder builder) {
        this(builder, builder.UserInfo, builder.StatusInfo, builder.Signature);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof MyInfoChanged$MyInfo)) return false;
        MyInfoChanged$MyInfo other = (MyInfoChanged$MyInfo) o;
        // Unknown fields carried over from a builder take no part in equality.
        return equals(UserInfo, other.UserInfo)
                && equals(StatusInfo, other.StatusInfo)
                && equals(Signature, other.Signature);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // A stored 0 is read as not yet computed; the fields are final, so a computed value stays
        // valid, but a message whose real hash is 0 recomputes on every call. Null fields count as
        // 0, so an all-null message hashes to 0.
        if (result == 0) {
            result = UserInfo != null ? UserInfo.hashCode() : 0;
            result = result * 37 + (StatusInfo != null ? StatusInfo.hashCode() : 0);
            result = result * 37 + (Signature != null ? Signature.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
