/*
 * Immutable protobuf message pairing a required int32 user id (tag 1) with a required
 * MyInfoChanged$MyInfo (tag 2). MyInfoChanged$Builder.build() checks that both are set before
 * calling the builder constructor. The public value constructor goes straight to the
 * field-assigning constructor without that check.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MyInfoChanged extends Message {

    /**
     * Not applied by any constructor here; an absent UserId stays null in the object.
     */
    public static final Integer DEFAULT_USERID = 0;

    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 1, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer UserId;

    @ProtoField(tag = 2, label = Message.Label.REQUIRED)
    public final MyInfoChanged$MyInfo Info;

    public MyInfoChanged(Integer UserId, MyInfoChanged$MyInfo Info) {
        // The empty builder exists only to satisfy the base constructor, so this path performs no
        // required-field check.
        this(new MyInfoChanged$Builder(), UserId, Info);
    }

    MyInfoChanged(MyInfoChanged$Builder builder, Integer UserId, MyInfoChanged$MyInfo Info) {
        super(builder);
        this.UserId = UserId;
        this.Info = Info;
    }

    /**
     * Used by the builder; super(builder) keeps any unknown fields the builder carried so they survive
     * re-encoding.
     */
    MyInfoChanged(MyInfoChanged$Builder builder) {
        this(builder, builder.UserId, builder.Info);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof MyInfoChanged)) return false;
        MyInfoChanged other = (MyInfoChanged) o;
        return equals(UserId, other.UserId)
                && equals(Info, other.Info);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Example: UserId 5 and Info null give 5, then 5 * 37 + 0 = 185, which is cached in the
        // inherited field for later calls.
        if (result == 0) {
            result = UserId != null ? UserId.hashCode() : 0;
            result = result * 37 + (Info != null ? Info.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
