/*
 * Immutable request message for a channel list: a required enum Type plus optional region bytes,
 * an unsigned version and a signed client type, under tags 1 to 4. The builder's build checks that
 * Type is set and then uses the builder constructor, while the public constructor takes all four
 * values directly and runs no such check. Equality compares all four fields and the hash folds
 * them in order, caching the result in the inherited hashCode field.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RequestChannelList extends Message {

    private static final long               serialVersionUID = 0L;

    public static final RequestChannelList$RequestChannelType DEFAULT_TYPE =
                                                           RequestChannelList$RequestChannelType.DefaultRequest;

    /**
     * Default for the byte field Region, taken from ByteString.EMPTY.
     */
    public static final ByteString              DEFAULT_REGION = ByteString.EMPTY;

    /**
     * These defaults describe absent-field values; the constructors store whatever they are given,
     * including null.
     */
    public static final Integer          DEFAULT_VERSION = Integer.valueOf(0);

    public static final Integer          DEFAULT_CLIENTTYPE = Integer.valueOf(0);

    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.ENUM)
    public final RequestChannelList$RequestChannelType Type;

    @ProtoField(tag = 2, type = Message.Datatype.BYTES)
    public final ByteString                          Region;

    /**
     * Declared UINT32 but held in a signed Integer, so values above Integer.MAX_VALUE show up here
     * as negatives.
     */
    @ProtoField(tag = 3, type = Message.Datatype.UINT32)
    public final Integer                      Version;

    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer                      ClientType;

    public RequestChannelList(RequestChannelList$RequestChannelType Type, ByteString Region,
            Integer Version, Integer ClientType) {
        this(new RequestChannelList$Builder(), Type, Region, Version, ClientType);
    }

    RequestChannelList(RequestChannelList$Builder builder, RequestChannelList$RequestChannelType Type, ByteString Region,
            Integer Version, Integer ClientType) {
        super(builder);
        this.Type = Type;
        this.Region = Region;
        this.Version = Version;
        this.ClientType = ClientType;
    }

    RequestChannelList(RequestChannelList$Builder builder) {
        this(builder, builder.Type, builder.Region, builder.Version, builder.ClientType);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof RequestChannelList))
            return false;
        RequestChannelList o = (RequestChannelList) other;
        return equals(Type, o.Type) && equals(Region, o.Region) && equals(Version, o.Version)
                && equals(ClientType, o.ClientType);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Each field is folded in with a factor of 37 and null counts as 0; with a null Type
            // and Region, Version 2 and ClientType 1, the result is ((0*37+0)*37+2)*37+1 = 75.
            result = Type != null ? Type.hashCode() : 0;
            result = result * 37 + (Region != null ? Region.hashCode() : 0);
            result = result * 37 + (Version != null ? Version.hashCode() : 0);
            result = result * 37 + (ClientType != null ? ClientType.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
