/*
 * Immutable Wire protobuf message with a required int32 ClubId, an optional int64 IconId and
 * optional Name and Detail strings, created through RawClubShareInfo$Builder. equals compares all
 * four fields. hashCode caches a fold of them with a multiplier of 37 in the inherited hashCode
 * field.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RawClubShareInfo extends Message {
    /**
     * Defaults are empty strings and zeros. The constructor never applies them, so an unset field
     * is null.
     */
    public static final String DEFAULT_DETAIL = "";
    public static final String DEFAULT_NAME = "";
    public static final Integer DEFAULT_CLUBID;
    public static final Long DEFAULT_ICONID;
    /**
     * Tags are ClubId 1, IconId 2, Name 3 and Detail 4, which differs from declaration order.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT32)
    public final Integer ClubId;
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String Detail;
    @ProtoField(tag = 2, type = Message.Datatype.INT64)
    public final Long IconId;
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String Name;

    static {
        DEFAULT_CLUBID = Integer.valueOf(0);
        DEFAULT_ICONID = Long.valueOf(0);
    }

    RawClubShareInfo(RawClubShareInfo$Builder builder) {
        super(builder);
        this.ClubId = builder.ClubId;
        this.IconId = builder.IconId;
        this.Name = builder.Name;
        this.Detail = builder.Detail;
    }

    public final boolean equals(Object other) {
        boolean z = false;
        if (other == this) {
            return true;
        }
        if (!(other instanceof RawClubShareInfo)) {
            return false;
        }
        RawClubShareInfo o = (RawClubShareInfo) other;
        if (equals(this.ClubId, o.ClubId) && equals(this.IconId, o.IconId) && equals(this.Name, o.Name) && equals(this.Detail, o.Detail)) {
            z = true;
        }
        return z;
    }

    public final int hashCode() {
        int i = 0;
        // Cached value from the inherited field, with 0 as the not-yet-computed marker.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int hashCode;
        // Fold order is ClubId, IconId, Name, Detail, counting null as 0. For example, ClubId 7
        // with the rest null gives 7*37*37*37 = 354571.
        int hashCode2 = (this.ClubId != null ? this.ClubId.hashCode() : 0) * 37;
        if (this.IconId != null) {
            hashCode = this.IconId.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode = (hashCode + hashCode2) * 37;
        if (this.Name != null) {
            hashCode2 = this.Name.hashCode();
        } else {
            hashCode2 = 0;
        }
        // The running total is kept in hashCode2 here instead of hashCode, but since addition is
        // commutative the sum is the same.
        hashCode2 = (hashCode2 + hashCode) * 37;
        if (this.Detail != null) {
            i = this.Detail.hashCode();
        }
        result = hashCode2 + i;
        this.hashCode = result;
        return result;
    }
}
