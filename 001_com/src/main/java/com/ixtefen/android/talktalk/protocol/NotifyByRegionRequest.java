/*
 * Immutable protobuf request with four required fields: region, source server id and type as
 * strings, and content as raw bytes, under tags 1 to 4. Its shape matches NotifyByRegionReply
 * field for field. The builder path checks the required fields before construction, and the public
 * constructor does not. Both paths store the values unchanged, and equals and hashCode look only
 * at these four.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class NotifyByRegionRequest extends Message {

    /**
     * Default values are declared but not applied; unset fields remain null on the object.
     */
    public static final String DEFAULT_REGION = "";
    public static final String DEFAULT_FROM_SERVERID = "";
    public static final String DEFAULT_TYPE = "";
    public static final ByteString DEFAULT_CONTENT = ByteString.EMPTY;

    private static final long serialVersionUID = 0L;

    /**
     * Marked required, so MyInfoChanged-style build() checks apply:
     * NotifyByRegionRequest$Builder.build() refuses a null region.
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String region;

    @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String from_serverid;

    @ProtoField(tag = 3, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String type;

    @ProtoField(tag = 4, type = Message.Datatype.BYTES, label = Message.Label.REQUIRED)
    public final ByteString content;

    /**
     * Skips the builder's required-field check; the empty builder only feeds the base constructor.
     */
    public NotifyByRegionRequest(String region, String from_serverid, String type, ByteString content) {
        this(new NotifyByRegionRequest$Builder(), region, from_serverid, type, content);
    }

    NotifyByRegionRequest(NotifyByRegionRequest$Builder builder, String region, String from_serverid, String type, ByteString content) {
        super(builder);
        this.region = region;
        this.from_serverid = from_serverid;
        this.type = type;
        this.content = content;
    }

    /**
     * Reads the four fields back out of the builder; super(builder) also takes any unknown fields
     * the builder holds.
     */
    NotifyByRegionRequest(NotifyByRegionRequest$Builder builder) {
        this(builder, builder.region, builder.from_serverid, builder.type, builder.content);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof NotifyByRegionRequest)) return false;
        NotifyByRegionRequest other = (NotifyByRegionRequest) o;
        // A request and a reply with identical fields are never equal, because the instanceof test
        // fails for the other type.
        return equals(region, other.region)
                && equals(from_serverid, other.from_serverid)
                && equals(type, other.type)
                && equals(content, other.content);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // With region "a" and the other three fields null, the hash is "a".hashCode() = 97, then
        // 97 * 37 = 3589, 3589 * 37 = 132793 and 132793 * 37 = 4913341.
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
