/*
 * Immutable Wire protobuf message with six fields: requestid and protoinfo as bytes, cateid, type
 * and barid as int32, and name as a string. The nested Builder gathers values through chained
 * setters, and build() passes itself to the builder constructor. That constructor reads the six
 * values and delegates to the constructor that hands the builder to Message before assigning the
 * fields. The public constructor follows the same path with a fresh empty builder. equals and
 * hashCode cover the six declared fields, and the hash is cached after its first computation.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import com.squareup.wire.ByteString;

public final class CreateBar extends Message {

    private static final long serialVersionUID = 0L;
    /**
     * Both bytes fields default to the shared empty value ByteString.EMPTY.
     */
    public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
    /**
     * These are the field defaults of the protobuf schema; the builder leaves unset fields null
     * rather than substituting these values.
     */
    public static final Integer DEFAULT_CATEID = 0;
    public static final Integer DEFAULT_TYPE = 0;
    public static final Integer DEFAULT_BARID = 0;
    public static final String DEFAULT_NAME = "";
    public static final ByteString DEFAULT_PROTOINFO = ByteString.EMPTY;
    /**
     * Tags 1 to 6 fix each field's number on the wire, so renumbering a tag or changing its
     * Datatype breaks decoding of data written with the old layout.
     */
    @ProtoField(tag = 1, type = Message.Datatype.BYTES)
    public final ByteString requestid;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer cateid;
    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer type;
    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer barid;
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String name;
    @ProtoField(tag = 6, type = Message.Datatype.BYTES)
    public final ByteString protoinfo;

    public CreateBar(ByteString requestid, Integer cateid, Integer type,
                     Integer barid, String name, ByteString protoinfo) {
        // Passing a new empty builder means Message receives no extra base state, so only the six
        // arguments define the message.
        this(new Builder(), requestid, cateid, type, barid, name, protoinfo);
    }

    CreateBar(Builder builder, ByteString requestid, Integer cateid, Integer type,
                     Integer barid, String name, ByteString protoinfo) {
        super(builder);
        this.requestid = requestid;
        this.cateid = cateid;
        this.type = type;
        this.barid = barid;
        this.name = name;
        this.protoinfo = protoinfo;
    }

    /**
     * Builder values are taken at this moment. super(builder) then lets the base class keep the
     * builder's unknown fields.
     */
    CreateBar(Builder builder) {
        this(builder, builder.requestid, builder.cateid, builder.type, builder.barid,
                builder.name, builder.protoinfo);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CreateBar)) {
            return false;
        }
        CreateBar other = (CreateBar) obj;
        // Fields are compared one by one in declaration order with the two-argument equals
        // inherited from Message, and the first mismatch ends the check.
        return equals(this.requestid, other.requestid)
                && equals(this.cateid, other.cateid)
                && equals(this.type, other.type)
                && equals(this.barid, other.barid)
                && equals(this.name, other.name)
                && equals(this.protoinfo, other.protoinfo);
    }

    @Override
    public final int hashCode() {
        int code = hashCode;
        // Zero marks the cached hash as not yet computed, so a message whose combined hash is zero
        // recomputes it on each call. Example with only cateid 2 and barid 3 set: 0, 2, 74,
        // 74*37+3 = 2741, 101417, then 3752429.
        if (code == 0) {
            code = (requestid != null ? requestid.hashCode() : 0);
            code = code * 37 + (cateid != null ? cateid.hashCode() : 0);
            code = code * 37 + (type != null ? type.hashCode() : 0);
            code = code * 37 + (barid != null ? barid.hashCode() : 0);
            code = code * 37 + (name != null ? name.hashCode() : 0);
            code = code * 37 + (protoinfo != null ? protoinfo.hashCode() : 0);
            hashCode = code;
        }
        return code;
    }

    public static final class Builder extends Message.Builder<CreateBar> {

        public ByteString requestid;
        public Integer cateid;
        public Integer type;
        public Integer barid;
        public String name;
        public ByteString protoinfo;

        public Builder() {
        }

        public Builder(CreateBar message) {
            super(message);
            // super(message) has already run, and a null message returns here with all six builder
            // fields left null.
            if (message == null) {
                return;
            }
            this.requestid = message.requestid;
            this.cateid = message.cateid;
            this.type = message.type;
            this.barid = message.barid;
            this.name = message.name;
            this.protoinfo = message.protoinfo;
        }

        public final Builder requestid(ByteString value) {
            this.requestid = value;
            return this;
        }

        public final Builder cateid(Integer value) {
            this.cateid = value;
            return this;
        }

        public final Builder type(Integer value) {
            this.type = value;
            return this;
        }

        public final Builder barid(Integer value) {
            this.barid = value;
            return this;
        }

        public final Builder name(String value) {
            this.name = value;
            return this;
        }

        public final Builder protoinfo(ByteString value) {
            this.protoinfo = value;
            return this;
        }

        @Override
        public final CreateBar build() {
            return new CreateBar(this);
        }

    }
}
