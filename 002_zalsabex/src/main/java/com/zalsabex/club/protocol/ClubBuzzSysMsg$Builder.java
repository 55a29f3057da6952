/*
 * Collects the ten fields of a ClubBuzzSysMsg message, one of which is a nested BuzzInfo, through
 * chained setters or by copying an existing message. build() passes the builder to the
 * ClubBuzzSysMsg constructor, which reads the public fields as they are. No setter checks its
 * argument or links one field to another, so HasNoti and Noti can be set independently of each
 * other.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class ClubBuzzSysMsg$Builder extends Message.Builder<ClubBuzzSysMsg> {
    public String RequestId;
    public Long MsgId;
    public Integer ClubId;
    public Long Buzzid;
    public Integer OpId;
    public Integer MsgCode;
    public Integer Timestamp;
    public Boolean HasNoti;
    public ByteString Noti;
    /**
     * A nested BuzzInfo message held by reference; its own fields are not copied into this
     * builder.
     */
    public com.zalsabex.club.protocol.BuzzInfo BuzzInfo;

    public ClubBuzzSysMsg$Builder() {
    }

    public ClubBuzzSysMsg$Builder(com.zalsabex.club.protocol.ClubBuzzSysMsg msg) {
        super(msg);
        // With null, all ten fields stay null. Otherwise each field is taken by reference,
        // including the nested BuzzInfo and the Noti bytes.
        if (msg != null) {
            this.RequestId = msg.RequestId;
            this.MsgId = msg.MsgId;
            this.ClubId = msg.ClubId;
            this.Buzzid = msg.Buzzid;
            this.OpId = msg.OpId;
            this.MsgCode = msg.MsgCode;
            this.Timestamp = msg.Timestamp;
            this.HasNoti = msg.HasNoti;
            this.Noti = msg.Noti;
            this.BuzzInfo = msg.BuzzInfo;
        }
    }

    public final com.zalsabex.club.protocol.ClubBuzzSysMsg$Builder RequestId(String requestId) {
        this.RequestId = requestId;
        return this;
    }

    public final com.zalsabex.club.protocol.ClubBuzzSysMsg$Builder MsgId(Long msgId) {
        this.MsgId = msgId;
        return this;
    }

    public final com.zalsabex.club.protocol.ClubBuzzSysMsg$Builder ClubId(Integer clubId) {
        this.ClubId = clubId;
        return this;
    }

    public final com.zalsabex.club.protocol.ClubBuzzSysMsg$Builder Buzzid(Long buzzId) {
        this.Buzzid = buzzId;
        return this;
    }

    public final com.zalsabex.club.protocol.ClubBuzzSysMsg$Builder OpId(Integer opId) {
        this.OpId = opId;
        return this;
    }

    public final com.zalsabex.club.protocol.ClubBuzzSysMsg$Builder MsgCode(Integer msgCode) {
        this.MsgCode = msgCode;
        return this;
    }

    public final com.zalsabex.club.protocol.ClubBuzzSysMsg$Builder Timestamp(Integer timestamp) {
        this.Timestamp = timestamp;
        return this;
    }

    public final com.zalsabex.club.protocol.ClubBuzzSysMsg$Builder HasNoti(Boolean hasNoti) {
        this.HasNoti = hasNoti;
        return this;
    }

    public final com.zalsabex.club.protocol.ClubBuzzSysMsg$Builder Noti(ByteString noti) {
        this.Noti = noti;
        return this;
    }

    public final com.zalsabex.club.protocol.ClubBuzzSysMsg$Builder BuzzInfo(com.zalsabex.club.protocol.BuzzInfo buzzInfo) {
        this.BuzzInfo = buzzInfo;
        return this;
    }

    /**
     * Each call builds a new message from the current fields. Every message built from this
     * builder shares the same BuzzInfo instance until BuzzInfo is set again.
     */
    public final com.zalsabex.club.protocol.ClubBuzzSysMsg build() {
        return new com.zalsabex.club.protocol.ClubBuzzSysMsg(this);
    }
}
