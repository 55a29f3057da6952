/*
 * Immutable Wire protobuf message carrying a channel's basic details: ids, an icon value, title,
 * version, memo, owner id and a sub-channel ordering string. Construction flows from the builder
 * or the public eight-argument constructor into one constructor that assigns each field. equals
 * and hashCode walk the eight fields in that same parameter order, and the hash is cached per
 * instance.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChannelBasicInfo extends Message {
    public static final String DEFAULT_MEMO = "";
    public static final String DEFAULT_SUBCHANNELORDER = "";
    public static final String DEFAULT_TITLE = "";
    /**
     * These are zero or empty fallbacks for each field; nothing here substitutes them, so an
     * absent optional field reads as null.
     */
    public static final Integer DEFAULT_CHANNELID = Integer.valueOf(0);
    public static final Integer DEFAULT_ENTRYID = Integer.valueOf(0);
    public static final Long DEFAULT_ICON = Long.valueOf(0);
    public static final Integer DEFAULT_VERSION = Integer.valueOf(0);
    public static final Integer DEFAULT_OWNERID = Integer.valueOf(0);
    private static final long serialVersionUID = 0;
    /**
     * Tags 1 to 4 and 6 to 9 are in use, and no field uses tag 5. The wire format matches fields
     * by tag, so renumbering a tag breaks compatibility with peers that exchange this message.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer ChannelId;
    @ProtoField(tag = 2, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer EntryId;
    @ProtoField(tag = 8, type = Message.Datatype.INT32)
    public final Integer OwnerId;
    @ProtoField(tag = 3, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long Icon;
    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public final String Memo;
    @ProtoField(tag = 9, type = Message.Datatype.STRING)
    public final String SubChannelOrder;
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String Title;
    /**
     * Declared UINT32 but held in a signed Integer, so values above Integer.MAX_VALUE appear
     * negative in Java.
     */
    @ProtoField(tag = 6, type = Message.Datatype.UINT32)
    public final Integer Version;

    ChannelBasicInfo(ChannelBasicInfo$Builder builder) {
        this(builder, builder.ChannelId, builder.EntryId, builder.Icon, builder.Title, builder.Version, builder.Memo, builder.OwnerId, builder.SubChannelOrder);
    }

    /**
     * Bypasses checkRequiredFields, so ChannelId, EntryId or Icon may be null in a message built
     * this way.
     */
    public ChannelBasicInfo(Integer ChannelId, Integer EntryId, Long Icon, String Title, Integer Version, String Memo, Integer OwnerId, String SubChannelOrder) {
        this(new ChannelBasicInfo$Builder(), ChannelId, EntryId, Icon, Title, Version, Memo, OwnerId, SubChannelOrder);
    }

    ChannelBasicInfo(ChannelBasicInfo$Builder builder, Integer ChannelId, Integer EntryId, Long Icon, String Title, Integer Version, String Memo, Integer OwnerId, String SubChannelOrder) {
        super(builder);
        this.ChannelId = ChannelId;
        this.EntryId = EntryId;
        this.Icon = Icon;
        this.Title = Title;
        this.Version = Version;
        this.Memo = Memo;
        this.OwnerId = OwnerId;
        this.SubChannelOrder = SubChannelOrder;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ChannelBasicInfo)) {
            return false;
        }
        ChannelBasicInfo o = (ChannelBasicInfo) other;
        if (equals(this.ChannelId, o.ChannelId) && equals(this.EntryId, o.EntryId) && equals(this.Icon, o.Icon) && equals(this.Title, o.Title) && equals(this.Version, o.Version) && equals(this.Memo, o.Memo) && equals(this.OwnerId, o.OwnerId) && equals(this.SubChannelOrder, o.SubChannelOrder)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        int i;
        int i2 = 0;
        if (this.ChannelId != null) {
            i = this.ChannelId.hashCode();
        } else {
            i = 0;
        }
        // Each step computes (acc + field) * 37, with null as 0, and wraps on int overflow. For
        // example, with only OwnerId set to 1, every earlier step stays 0, OwnerId gives 37, and
        // the null SubChannelOrder leaves 37 as the hash.
        i *= 37;
        if (this.EntryId != null) {
            i2 = this.EntryId.hashCode();
        }
        i2 = (i + i2) * 37;
        // Long.hashCode XORs the upper and lower 32 bits of Icon, so distinct icon values can
        // share a hash.
        if (this.Icon != null) {
            i = this.Icon.hashCode();
        } else {
            i = 0;
        }
        i = (i2 + i) * 37;
        if (this.Title != null) {
            i2 = this.Title.hashCode();
        } else {
            i2 = 0;
        }
        i = (i + i2) * 37;
        if (this.Version != null) {
            i2 = this.Version.hashCode();
        } else {
            i2 = 0;
        }
        i = (i + i2) * 37;
        if (this.Memo != null) {
            i2 = this.Memo.hashCode();
        } else {
            i2 = 0;
        }
        i = (i + i2) * 37;
        if (this.OwnerId != null) {
            i2 = this.OwnerId.hashCode();
        } else {
            i2 = 0;
        }
        i = (i + i2) * 37;
        if (this.SubChannelOrder != null) {
            i2 = this.SubChannelOrder.hashCode();
        } else {
            i2 = 0;
        }
        i += i2;
        this.hashCode = i;
        return i;
    }
}
