/*
 * Immutable protobuf message pairing a required name with required raw bytes and an optional
 * signed integer type code. Builder.build() checks the required pair before constructing, but the
 * public constructor does not, so a message made directly can carry a null Name or Value. equals
 * and the cached hashCode use all three fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import com.squareup.wire.ByteString;

public final class ParameterInfo extends Message {

    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_VALUETYPE = Integer.valueOf(0);
    /**
     * Assigned ByteString.EMPTY in the static block at the end of the class.
     */
    public static final ByteString DEFAULT_VALUE;
    public static final String DEFAULT_NAME = "";

    @ProtoField(
            tag = 1,
            type = Message.Datatype.STRING,
            label = Message.Label.REQUIRED
    )
    public final String Name;
    /**
     * Signed INT32 on the wire, optional, so it may be null.
     */
    @ProtoField(
            tag = 2,
            type = Message.Datatype.INT32
    )
    public final Integer ValueType;
    @ProtoField(
            tag = 3,
            type = Message.Datatype.BYTES,
            label = Message.Label.REQUIRED
    )
    public final ByteString Value;

    public ParameterInfo(String Name, Integer ValueType, ByteString Value) {
        this(new ParameterInfo$Builder(), Name, ValueType, Value);
    }

    private ParameterInfo(ParameterInfo$Builder builder, String Name, Integer ValueType, ByteString Value) {
        super(builder);
        this.Name = Name;
        this.ValueType = ValueType;
        this.Value = Value;
    }

    ParameterInfo(ParameterInfo$Builder builder) {
        this(builder, builder.Name, builder.ValueType, builder.Value);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal;
        if (obj == this) {
            equal = true;
        } else if (!(obj instanceof ParameterInfo)) {
            equal = false;
        } else {
            ParameterInfo o = (ParameterInfo) obj;
            equal = this.equals(this.Name, o.Name) && this.equals(this.ValueType, o.ValueType) && this.equals(this.Value, o.Value);
        }

        return equal;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        // Example: Name null, ValueType 2 and Value null give (0 * 37 + 2) * 37 + 0 = 74. The
        // result is stored so later calls skip the work.
        if (result == 0) {
            int hash = this.Name != null ? this.Name.hashCode() : 0;
            hash = hash * 37 + (this.ValueType != null ? this.ValueType.hashCode() : 0);
            hash = hash * 37 + (this.Value != null ? this.Value.hashCode() : 0);
            result = hash;
            this.hashCode = hash;
        }

        return result;
    }

    static {
        DEFAULT_VALUE = ByteString.EMPTY;
    }
}
