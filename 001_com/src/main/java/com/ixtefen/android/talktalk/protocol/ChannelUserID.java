/*
 * Immutable Wire message naming a user within a room and channel: three required unsigned 32-bit
 * ids, an optional nested Plus and an optional unsigned since value. Instances come from
 * ChannelUserID$Builder.build() or from the public constructor, and equals and hashCode compare
 * all five fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChannelUserID extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Defaults describe what an absent field means; they are never copied into the fields, so an
     * unset field stays null.
     */
    public static final Integer DEFAULT_ROOMID = Integer.valueOf(0);
    public static final Integer DEFAULT_CHANNELID = Integer.valueOf(0);
    public static final Integer DEFAULT_UID = Integer.valueOf(0);
    public static final Integer DEFAULT_SINCE = Integer.valueOf(0);

    /**
     * UINT32 values are held in a signed Integer, so ids above Integer.MAX_VALUE read as negative
     * numbers.
     */
    @ProtoField(tag = 1, label = Message.Label.REQUIRED, type = Message.Datatype.UINT32)
    public final Integer roomid;

    @ProtoField(tag = 2, label = Message.Label.REQUIRED, type = Message.Datatype.UINT32)
    public final Integer channelid;

    @ProtoField(tag = 3, label = Message.Label.REQUIRED, type = Message.Datatype.UINT32)
    public final Integer uid;

    @ProtoField(tag = 4)
    public final Plus im;

    @ProtoField(tag = 5, type = Message.Datatype.UINT32)
    public final Integer since;

    public ChannelUserID(Integer roomid, Integer channelid, Integer uid, Plus im, Integer since) {
        // Goes through a fresh empty builder and never calls checkRequiredFields, so this path
        // accepts null required ids.
        this(new ChannelUserID$Builder(), roomid, channelid, uid, im, since);
    }

    ChannelUserID(ChannelUserID$Builder builder, Integer roomid, Integer channelid, Integer uid, Plus im, Integer since) {
        super(builder);
        this.roomid = roomid;
        this.channelid = channelid;
        this.uid = uid;
        this.im = im;
        this.since = since;
    }

    ChannelUserID(ChannelUserID$Builder builder) {
        this(builder, builder.roomid, builder.channelid, builder.uid, builder.im, builder.since);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equals;
        if (obj == this) {
            equals = true;
        } else {
            if (!(obj instanceof ChannelUserID)) {
                equals = false;
            } else {
                ChannelUserID channelUserID = (ChannelUserID) obj;
                // Uses the base class's null-tolerant equals for each field and stops at the first
                // mismatch; im is compared through Plus's own equals.
                equals = equals(this.roomid, channelUserID.roomid) && equals(this.channelid, channelUserID.channelid) && equals(this.uid, channelUserID.uid) && equals(this.im, channelUserID.im) && equals(this.since, channelUserID.since);
            }
        }
        return equals;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        int i2 = this.hashCode;
        // The result is cached in the inherited hashCode field, and zero means not yet computed,
        // so a hash that happens to be zero is recomputed on every call.
        if (i2 == 0) {
            int hashCode = this.roomid != null ? this.roomid.hashCode() : 0;
            int hashCode2 = this.channelid != null ? this.channelid.hashCode() : 0;
            int hashCode3 = this.uid != null ? this.uid.hashCode() : 0;
            int hashCode4 = this.im != null ? this.im.hashCode() : 0;
            if (this.since != null) {
                i = this.since.hashCode();
            }
            // Example: roomid 1, channelid 2, uid 3, with im and since null, gives
            // ((1*37+2)*37+3)*37*37 = 1979574.
            i2 = ((((((((hashCode * 37) + hashCode2) * 37) + hashCode3) * 37) + hashCode4) * 37) + i);
            this.hashCode = i2;
        }
        return i2;
    }

}
