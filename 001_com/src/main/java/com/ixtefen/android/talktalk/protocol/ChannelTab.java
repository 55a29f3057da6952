/*
 * Immutable Wire message describing a channel with ten fields, eight of them REQUIRED. A
 * ChannelTab is made either by ChannelTab$Builder.build(), which validates the required fields, or
 * by the public ten-argument constructor, which copies its arguments without checking. equals
 * compares every field with Wire's null-tolerant helper, and hashCode folds the fields together
 * with multiplier 37, caching the result in the inherited hashCode field.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChannelTab extends Message {

    /**
     * Default values for readers to use when a field is null; the constructors never fill them in.
     */
    public static final Integer DEFAULT_CHANNELID = 0;
    public static final String DEFAULT_TITLE = "";
    public static final Long DEFAULT_ICON = 0L;
    public static final Integer DEFAULT_TYPE = 0;
    public static final Integer DEFAULT_OWNERID = 0;
    public static final Integer DEFAULT_ENTRYID = 0;
    public static final Integer DEFAULT_VERSION = 0;
    public static final String DEFAULT_MEMO = "";
    public static final Integer DEFAULT_SERVERID = 0;
    public static final Integer DEFAULT_LASTNOTIFY = 0;
    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 1, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer ChannelId;
    @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String Title;
    @ProtoField(tag = 3, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long Icon;
    @ProtoField(tag = 4, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer Type;
    @ProtoField(tag = 5, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer OwnerId;
    @ProtoField(tag = 6, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer EntryId;
    /**
     * Version is the one UINT32 field here, so its Java Integer shows values above 2147483647 as
     * negative.
     */
    @ProtoField(tag = 7, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer Version;
    @ProtoField(tag = 8, type = Message.Datatype.STRING)
    public final String Memo;
    /**
     * ServerId carries tag 9 yet is REQUIRED, while Memo at tag 8 is optional; tag order and
     * requiredness are independent.
     */
    @ProtoField(tag = 9, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer ServerId;
    @ProtoField(tag = 10, type = Message.Datatype.INT32)
    public final Integer LastNotify;

    /**
     * Arguments follow tag order: ChannelId, Title, Icon, Type, OwnerId, EntryId, Version, Memo,
     * ServerId, LastNotify. Unlike ChannelTab$Builder.build(), this constructor makes no
     * required-field check.
     */
    public ChannelTab(Integer num, String str, Long l, Integer num2, Integer num3, Integer num4, Integer num5, String str2, Integer num6, Integer num7) {
        this(new ChannelTab$Builder(), num, str, l, num2, num3, num4, num5, str2, num6, num7);
    }

    private ChannelTab(ChannelTab$Builder builder, Integer num, String str, Long l, Integer num2, Integer num3, Integer num4, Integer num5, String str2, Integer num6, Integer num7) {
        super(builder);
        this.ChannelId = num;
        this.Title = str;
        this.Icon = l;
        this.Type = num2;
        this.OwnerId = num3;
        this.EntryId = num4;
        this.Version = num5;
        this.Memo = str2;
        this.ServerId = num6;
        this.LastNotify = num7;
    }

    /**
     * Reads the builder's values in the same order as the public constructor and also hands the
     * builder itself to the base Message constructor.
     */
    ChannelTab(ChannelTab$Builder builder) {
        this(builder, builder.ChannelId, builder.Title, builder.Icon, builder.Type, builder.OwnerId, builder.EntryId, builder.Version, builder.Memo, builder.ServerId, builder.LastNotify);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj != this) {
            if (!(obj instanceof ChannelTab)) {
                z = false;
            } else {
                ChannelTab channelTab = (ChannelTab) obj;
                if (!(equals(this.ChannelId, channelTab.ChannelId) && equals(this.Title, channelTab.Title) && equals(this.Icon, channelTab.Icon) && equals(this.Type, channelTab.Type) && equals(this.OwnerId, channelTab.OwnerId) && equals(this.EntryId, channelTab.EntryId) && equals(this.Version, channelTab.Version) && equals(this.Memo, channelTab.Memo) && equals(this.ServerId, channelTab.ServerId) && equals(this.LastNotify, channelTab.LastNotify))) {
                    z = false;
                }
            }
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // A cached value of zero triggers recomputation, so an all-null channel rehashes every
        // time. The ten field hashes are combined left to right, with each step multiplying by 37,
        // and int overflow simply wraps.
        int i = this.hashCode;
        if (i == 0) {
            int i2 = (this.ChannelId != null ? this.ChannelId.hashCode() : 0) * 37;
            i = ((((((((i2 + (this.Title != null ? this.Title.hashCode() : 0)) * 37 + (this.Icon != null ? this.Icon.hashCode() : 0)) * 37 + (this.Type != null ? this.Type.hashCode() : 0)) * 37 + (this.OwnerId != null ? this.OwnerId.hashCode() : 0)) * 37 + (this.EntryId != null ? this.EntryId.hashCode() : 0)) * 37 + (this.Version != null ? this.Version.hashCode() : 0)) * 37 + (this.Memo != null ? this.Memo.hashCode() : 0)) * 37 + (this.ServerId != null ? this.ServerId.hashCode() : 0)) * 37 + (this.LastNotify != null ? this.LastNotify.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }
}
