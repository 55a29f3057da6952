/*
 * Immutable protobuf reply carrying a region, a source server id, a type string and an opaque
 * content payload, all four marked required under tags 1 to 4. Instances come from
 * NotifyByRegionReply$Builder.build(), which enforces the required fields, or from the public
 * constructor, which assigns whatever it is given. Equality and the cached hash cover the four
 * fields in the same order.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class NotifyByRegionReply extends Message {

    /**
     * The constructors do not apply these defaults, so an object can hold null where the default
     * would be an empty value.
     */
    public static final String DEFAULT_REGION = "";
    public static final String DEFAULT_FROM_SERVERID = "";
    public static final String DEFAULT_TYPE = "";
    public static final ByteString DEFAULT_CONTENT = ByteString.EMPTY;

    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 1, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String region;

    @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String from_serverid;

    @ProtoField(tag = 3, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String type;

    /**
     * Held as bytes rather than a string, so the payload is kept as-is with no text decoding.
     */
    @ProtoField(tag = 4, type = Message.Datatype.BYTES, label = Message.Label.REQUIRED)
    public final ByteString content;

    /**
     * Creates a throwaway empty builder for the base constructor; no required-field check happens
     * on this path.
     */
    public NotifyByRegionReply(String region, String from_serverid, String type, ByteString content) {
        this(new NotifyByRegionReply$Builder(), region, from_serverid, type, content);
    }

    NotifyByRegionReply(NotifyByRegionReply$Builder builder, String region, String from_serverid, String type, ByteString content) {
        super(builder);
        this.region = region;
        this.from_serverid = from_serverid;
        this.type = type;
        this.content = content;
    }

    NotifyByRegionReply(NotifyByRegionReply$Builder builder) {
        this(builder, builder.region, builder.from_serverid, builder.type, builder.content);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof NotifyByRegionReply)) return false;
        NotifyByRegionReply other = (NotifyByRegionReply) o;
        // Compares field by field; unknown fields that came in through the builder do not affect
        // the result.
        return equals(region, other.region)
                && equals(from_serverid, other.from_serverid)
                && equals(type, other.type)
                && equals(content, other.content);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Each step multiplies the running hash by 37 and adds the next field's hash, so field
        // order matters and int overflow simply wraps. A cached 0 is treated as not yet computed.
        if (result == 0) {
            result = region != null ? region.hashCode() : 0;
            result = result * 37 + (from_serverid != null ? from_serverid.hashCode() : 0);
            result = result * 37 + (type != null ? type.hashCode() : 0);
            result = result * 37 + (content != null ? content.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
