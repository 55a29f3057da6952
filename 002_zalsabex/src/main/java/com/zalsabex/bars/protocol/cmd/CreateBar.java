/*
 * Holds six Wire protobuf fields: requestid, cateid, type, barid, name and protoinfo. Values are
 * set on the nested Builder and copied into final fields when build() calls the package-private
 * constructor, so the message does not change afterwards. equals requires all six fields to match.
 * hashCode folds them in tag order and caches a nonzero result in the inherited hashCode field.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CreateBar extends Message {

    /**
     * These constants are listed in a different order from the tags, and that does not matter.
     * Encoding follows the ProtoField tags, and the constructor never reads these constants, so an
     * unset field stays null.
     */
    public static final String DEFAULT_NAME = "";
    public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
    public static final Integer DEFAULT_CATEID = 0;
    public static final Integer DEFAULT_TYPE = 0;
    public static final Integer DEFAULT_BARID = 0;
    public static final ByteString DEFAULT_PROTOINFO = ByteString.EMPTY;

    @ProtoField(tag = 1, type = Message.Datatype.BYTES)
    public final ByteString requestid;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer cateid;

    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer type;

    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer barid;

    /**
     * name is a STRING field, which protobuf encodes as UTF-8. protoinfo next to it is kept as
     * opaque bytes.
     */
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String name;

    @ProtoField(tag = 6, type = Message.Datatype.BYTES)
    public final ByteString protoinfo;

    CreateBar(Builder builder) {
        super(builder);
        this.requestid = builder.requestid;
        this.cateid = builder.cateid;
        this.type = builder.type;
        this.barid = builder.barid;
        this.name = builder.name;
        this.protoinfo = builder.protoinfo;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CreateBar)) return false;
        CreateBar o = (CreateBar)other;
        return equals(requestid, o.requestid)
                && equals(cateid, o.cateid)
                && equals(type, o.type)
                && equals(barid, o.barid)
                && equals(name, o.name)
                && equals(protoinfo, o.protoinfo);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // The hash follows tag order. Example: requestid null, cateid 1, type 2, barid 3 and
            // the rest null give 1, then 1*37+2 = 39, then 39*37+3 = 1446, then 1446*37 = 53502
            // for the null name, then 53502*37 = 1979574 for the null protoinfo.
            result = requestid != null ? requestid.hashCode() : 0;
            result = result * 37 + (cateid != null ? cateid.hashCode() : 0);
            result = result * 37 + (type != null ? type.hashCode() : 0);
            result = result * 37 + (barid != null ? barid.hashCode() : 0);
            result = result * 37 + (name != null ? name.hashCode() : 0);
            result = result * 37 + (protoinfo != null ? protoinfo.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<CreateBar> {

        public ByteString requestid;
        public Integer cateid;
        public Integer type;
        public Integer barid;
        public String name;
        public ByteString protoinfo;

        public Builder() {
            super();
        }

        /**
         * Copying and then changing a field, e.g. new Builder(bar).name("x").build(), gives a new
         * message and leaves bar as it was. A null source leaves every field null.
         */
        public Builder(CreateBar message) {
            super(message);
            if (message == null) return;
            this.requestid = message.requestid;
            this.cateid = message.cateid;
            this.type = message.type;
            this.barid = message.barid;
            this.name = message.name;
            this.protoinfo = message.protoinfo;
        }

        public Builder requestid(ByteString requestid) {
            this.requestid = requestid;
            return this;
        }

        public Builder cateid(Integer cateid) {
            this.cateid = cateid;
            return this;
        }

        public Builder type(Integer type) {
            this.type = type;
            return this;
        }

        public Builder barid(Integer barid) {
            this.barid = barid;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder protoinfo(ByteString protoinfo) {
            this.protoinfo = protoinfo;
            return this;
        }

        @Override
        public CreateBar build() {
            return new CreateBar(this);
        }
    }
}
