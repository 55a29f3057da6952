/*
 * Immutable Wire protobuf message with four fields: requestid as bytes, objid and data as int64,
 * and error as int32. CommonAck$Builder fills these, and its build() reaches the builder
 * constructor here. That constructor delegates to the private constructor, which gives the builder
 * to Message and assigns the fields. equals and the cached hashCode cover just these four fields.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import com.squareup.wire.ByteString;

public final class CommonAck extends Message {

    private static final long serialVersionUID = 0L;
    /**
     * These are the defaults for each field; the builder does not apply them, so an unset field is
     * null in the built message.
     */
    public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
    public static final Long DEFAULT_OBJID = 0L;
    public static final Integer DEFAULT_ERROR = 0;
    public static final Long DEFAULT_DATA = 0L;
    @ProtoField(tag = 1, type = Message.Datatype.BYTES)
    public final ByteString requestid;
    @ProtoField(tag = 2, type = Message.Datatype.INT64)
    public final Long objid;
    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer error;
    @ProtoField(tag = 4, type = Message.Datatype.INT64)
    public final Long data;

    public CommonAck(ByteString requestid, Long objid, Integer error, Long data) {
        this(new CommonAck$Builder(), requestid, objid, error, data);
    }

    private CommonAck(CommonAck$Builder builder, ByteString requestid, Long objid, Integer error, Long data) {
        super(builder);
        this.requestid = requestid;
        this.objid = objid;
        this.error = error;
        this.data = data;
    }

    CommonAck(CommonAck$Builder builder) {
        // The builder's fields are read as arguments before the delegated constructor runs, so
        // later changes to the builder do not reach this message.
        this( builder, builder.requestid, builder.objid, builder.error, builder.data);
        // super(builder) must follow the field assignment done by this(...), because a constructor
        // call must come first.
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CommonAck)) {
            return false;
        }
        CommonAck other = (CommonAck) obj;
        // requestid bytes are compared by the ByteString type's own equals.
        return equals(this.requestid, other.requestid)
                && equals(this.objid, other.objid)
                && equals(this.error, other.error)
                && equals(this.data, other.data);
    }

    @Override
    public final int hashCode() {
        int code = hashCode;
        // Example with requestid null, objid 5L, error 0 and data null: 0, then 5, then 5*37+0 =
        // 185, then 185*37+0 = 6845, and that value is stored for later calls.
        if (code == 0) {
            code = (requestid != null ? requestid.hashCode() : 0);
            code = code * 37 + (objid != null ? objid.hashCode() : 0);
            code = code * 37 + (error != null ? error.hashCode() : 0);
            code = code * 37 + (data != null ? data.hashCode() : 0);
            hashCode = code;
        }
        return code;
    }

}
