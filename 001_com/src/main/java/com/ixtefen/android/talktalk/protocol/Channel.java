/*
 * Holds one channel record as an immutable Wire protobuf message with twelve fields keyed by tags
 * 1 to 12. It is filled either from a Channel$Builder or from the public all-fields constructor,
 * and both paths end in one package-private constructor. Equality compares every field. hashCode
 * folds the same fields in tag order and caches the result in the base class's hashCode field.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import com.squareup.wire.ByteString;

public final class Channel extends Message {

    private static final long serialVersionUID = 0L;
    
    /**
     * These DEFAULT_ values are never substituted by the constructors here: an absent field stays
     * null, so readers must handle null themselves.
     */
    public static final Integer DEFAULT_CHANNELID = Integer.valueOf(0);
    public static final ByteString DEFAULT_TITLE = ByteString.EMPTY;
    public static final Long DEFAULT_ICON = Long.valueOf(0L);
    public static final ByteString DEFAULT_MEMO = ByteString.EMPTY;
    public static final Integer DEFAULT_TYPEID = Integer.valueOf(0);
    public static final Integer DEFAULT_OWNERID = Integer.valueOf(0);
    public static final Integer DEFAULT_CHANNELOP = Integer.valueOf(0);
    public static final Integer DEFAULT_ENTRYID = Integer.valueOf(0);
    public static final Integer DEFAULT_SERVERID = Integer.valueOf(0);
    public static final Integer DEFAULT_VER = Integer.valueOf(0);
    public static final Integer DEFAULT_CREATEDATE = Integer.valueOf(0);
    public static final ByteString DEFAULT_REGION = ByteString.EMPTY;

    /**
     * channelid is the only REQUIRED field, and only build() enforces it; the public constructor
     * accepts a null channelid.
     */
    @ProtoField(tag = 1, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer channelid;

    @ProtoField(tag = 2, type = Message.Datatype.BYTES)
    public final ByteString title;

    /**
     * UINT64 travels in a signed Long, so values of 2^63 and above read back as negative numbers.
     */
    @ProtoField(tag = 3, type = Message.Datatype.UINT64)
    public final Long icon;

    @ProtoField(tag = 4, type = Message.Datatype.BYTES)
    public final ByteString memo;

    /**
     * Like the other UINT32 fields, typeid is held in a signed Integer, so a wire value of
     * 4294967295 reads back as -1.
     */
    @ProtoField(tag = 5, type = Message.Datatype.UINT32)
    public final Integer typeid;

    @ProtoField(tag = 6, type = Message.Datatype.UINT32)
    public final Integer ownerid;

    @ProtoField(tag = 7, type = Message.Datatype.UINT32)
    public final Integer channelop;

    @ProtoField(tag = 8, type = Message.Datatype.UINT32)
    public final Integer entryid;

    @ProtoField(tag = 9, type = Message.Datatype.UINT32)
    public final Integer serverid;

    @ProtoField(tag = 10, type = Message.Datatype.UINT32)
    public final Integer ver;

    @ProtoField(tag = 11, type = Message.Datatype.UINT32)
    public final Integer createdate;

    @ProtoField(tag = 12, type = Message.Datatype.BYTES)
    public final ByteString region;

    /**
     * Uses a fresh, empty builder only to satisfy super(builder). Unlike build(), this path runs
     * no required-field check.
     */
    public Channel(Integer channelid, ByteString title, Long icon, ByteString memo, Integer typeid, Integer ownerid, Integer channelop, Integer entryid, Integer serverid, Integer ver, Integer createdate, ByteString region) {
        this(new Channel$Builder(), channelid, title, icon, memo, typeid, ownerid, channelop, entryid, serverid, ver, createdate, region);
    }

    Channel(Channel$Builder builder, Integer channelid, ByteString title, Long icon, ByteString memo, Integer typeid, Integer ownerid, Integer channelop, Integer entryid, Integer serverid, Integer ver, Integer createdate, ByteString region) {
        super(builder);
        this.channelid = channelid;
        this.title = title;
        this.icon = icon;
        this.memo = memo;
        this.typeid = typeid;
        this.ownerid = ownerid;
        this.channelop = channelop;
        this.entryid = entryid;
        this.serverid = serverid;
        this.ver = ver;
        this.createdate = createdate;
        this.region = region;
    }

    /**
     * Copies the builder's fields, then hands the builder to the base class via super(builder).
     */
    Channel(Channel$Builder builder) {
        // Reads the builder's fields at this moment, so the message keeps these references even if
        // the builder is changed afterwards.
        this(builder, builder.channelid, builder.title, builder.icon, builder.memo, builder.typeid, builder.ownerid, builder.channelop, builder.entryid, builder.serverid, builder.ver, builder.createdate, builder.region);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Channel)) {
            return false;
        }
        Channel o = (Channel) other;
        // Compares field by field through the base class's equals helper, so two Channels with
        // identical fields are equal whichever construction path made them.
        return (equals(this.channelid, o.channelid) && equals(this.title, o.title) && equals(this.icon, o.icon) && equals(this.memo, o.memo) && equals(this.typeid, o.typeid) && equals(this.ownerid, o.ownerid) && equals(this.channelop, o.channelop) && equals(this.entryid, o.entryid) && equals(this.serverid, o.serverid) && equals(this.ver, o.ver) && equals(this.createdate, o.createdate) && equals(this.region, o.region));
    }

    @Override
    public final int hashCode() {
        // A cached value of 0 means not yet computed. A Channel whose fields are all null hashes
        // to 0 and is therefore recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            // Each step adds the next field to the running total and multiplies by 37, with null
            // counting as 0. For channelid 1 and every other field null, the result is 37^11,
            // truncated to 32 bits.
            result = (channelid != null ? channelid.hashCode() : 0) * 37;
            result = (result + (title != null ? title.hashCode() : 0)) * 37;
            result = (result + (icon != null ? icon.hashCode() : 0)) * 37;
            result = (result + (memo != null ? memo.hashCode() : 0)) * 37;
            result = (result + (typeid != null ? typeid.hashCode() : 0)) * 37;
            result = (result + (ownerid != null ? ownerid.hashCode() : 0)) * 37;
            result = (result + (channelop != null ? channelop.hashCode() : 0)) * 37;
            result = (result + (entryid != null ? entryid.hashCode() : 0)) * 37;
            result = (result + (serverid != null ? serverid.hashCode() : 0)) * 37;
            result = (result + (ver != null ? ver.hashCode() : 0)) * 37;
            result = (result + (createdate != null ? createdate.hashCode() : 0)) * 37;
            // The last field is added without a final multiplication by 37.
            result = (result + (region != null ? region.hashCode() : 0));
            hashCode = result;
        }
        return result;
    }
}
