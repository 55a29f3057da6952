/*
 * Holds a ten-field protobuf message constructed from a ClubBuzzSysMsg$Builder, combining string,
 * 64-bit and 32-bit number, boolean and byte fields with a nested BuzzInfo message under tag 10.
 * equals and hashCode take in all ten fields. For BuzzInfo they defer to BuzzInfo's own equals and
 * hashCode, so two messages with separately built but field-equal BuzzInfo values compare equal.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ClubBuzzSysMsg extends Message {

    /**
     * These are the protobuf zero values for the scalar fields. There is none for BuzzInfo, and
     * the constructor keeps null fields null instead of using these.
     */
    public static final String DEFAULT_REQUESTID = "";
    public static final Long DEFAULT_MSGID = 0L;
    public static final Integer DEFAULT_CLUBID = 0;
    public static final Long DEFAULT_BUZZID = 0L;
    public static final Integer DEFAULT_OPID = 0;
    public static final Integer DEFAULT_MSGCODE = 0;
    public static final Integer DEFAULT_TIMESTAMP = 0;
    public static final Boolean DEFAULT_HASNOTI = false;
    public static final ByteString DEFAULT_NOTI = ByteString.EMPTY;

    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String RequestId;

    @ProtoField(tag = 2, type = Datatype.INT64)
    public final Long MsgId;

    @ProtoField(tag = 3, type = Datatype.INT32)
    public final Integer ClubId;

    @ProtoField(tag = 4, type = Datatype.INT64)
    public final Long Buzzid;

    @ProtoField(tag = 5, type = Datatype.INT32)
    public final Integer OpId;

    @ProtoField(tag = 6, type = Datatype.INT32)
    public final Integer MsgCode;

    /**
     * Timestamp is a 32-bit Integer, unlike the 64-bit MsgId and Buzzid.
     */
    @ProtoField(tag = 7, type = Datatype.INT32)
    public final Integer Timestamp;

    @ProtoField(tag = 8, type = Datatype.BOOL)
    public final Boolean HasNoti;

    @ProtoField(tag = 9, type = Datatype.BYTES)
    public final ByteString Noti;

    /**
     * No type is given, so the annotation's default applies. In Wire that default is the message
     * type, which encodes the nested BuzzInfo as its own embedded message.
     */
    @ProtoField(tag = 10)
    public final BuzzInfo BuzzInfo;


    ClubBuzzSysMsg(ClubBuzzSysMsg$Builder b) {
        super(b);
        this.RequestId = b.RequestId;
        this.MsgId = b.MsgId;
        this.ClubId = b.ClubId;
        this.Buzzid = b.Buzzid;
        this.OpId = b.OpId;
        this.MsgCode = b.MsgCode;
        this.Timestamp = b.Timestamp;
        this.HasNoti = b.HasNoti;
        this.Noti = b.Noti;
        this.BuzzInfo = b.BuzzInfo;
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof ClubBuzzSysMsg)) {
            return false;
        } else {
            ClubBuzzSysMsg other = (ClubBuzzSysMsg) o;
            return this.equals(this.RequestId, other.RequestId) && this.equals(this.MsgId, other.MsgId) && this.equals(this.ClubId, other.ClubId) && this.equals(this.Buzzid, other.Buzzid) && this.equals(this.OpId, other.OpId) && this.equals(this.MsgCode, other.MsgCode) && this.equals(this.Timestamp, other.Timestamp) && this.equals(this.HasNoti, other.HasNoti) && this.equals(this.Noti, other.Noti) && this.equals(this.BuzzInfo, other.BuzzInfo);
        }
    }

    public final int hashCode() {
        // Folds the ten fields in declaration order with multiplier 37, counting null as 0, and
        // calls BuzzInfo.hashCode for the nested message. The result is cached in the inherited
        // hashCode field, where 0 means not yet computed.
        int result = this.hashCode;
        if (result == 0) {
            result = this.RequestId != null ? this.RequestId.hashCode() : 0;
            result = ((result * 37 + (this.MsgId != null ? this.MsgId.hashCode() : 0)) * 37 + (this.ClubId != null ? this.ClubId.hashCode() : 0)) * 37 + (this.Buzzid != null ? this.Buzzid.hashCode() : 0);
            result = ((result * 37 + (this.OpId != null ? this.OpId.hashCode() : 0)) * 37 + (this.MsgCode != null ? this.MsgCode.hashCode() : 0)) * 37 + (this.Timestamp != null ? this.Timestamp.hashCode() : 0);
            result = (result * 37 + (this.HasNoti != null ? this.HasNoti.hashCode() : 0)) * 37 + (this.Noti != null ? this.Noti.hashCode() : 0);
            result = result * 37 + (this.BuzzInfo != null ? this.BuzzInfo.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }
}
