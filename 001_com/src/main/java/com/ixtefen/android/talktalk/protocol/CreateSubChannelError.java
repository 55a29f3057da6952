/*
 * Carries a sub-channel creation failure as an immutable Wire message: two required signed 32-bit
 * ids, a required error enum and an optional text. It is built either by
 * CreateSubChannelError$Builder.build(), which checks the required fields, or by the public
 * constructor, which stores its arguments unchecked. equals and hashCode cover all four fields,
 * and the hash is cached in Message's inherited hashCode field.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CreateSubChannelError extends Message {

    private static final long serialVersionUID = 0L;
    /**
     * These defaults are only declared; nothing in this class substitutes them for null fields.
     */
    public static final Integer DEFAULT_SUBCHANNELID = 0;
    public static final Integer DEFAULT_PARENTSUBCHANNELID = 0;
    public static final CreateSubChannelError$ErrorType DEFAULT_ERROR = CreateSubChannelError$ErrorType.UnknownError;
    public static final String DEFAULT_MSG = "";

    @ProtoField(tag = 1, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer SubChannelId;

    @ProtoField(tag = 2, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer ParentSubChannelId;

    /**
     * Wire encodes this enum field as the number from CreateSubChannelError$ErrorType.getValue().
     */
    @ProtoField(tag = 3, type = Message.Datatype.ENUM, label = Message.Label.REQUIRED)
    public final CreateSubChannelError$ErrorType Error;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String Msg;

    public CreateSubChannelError(Integer SubChannelId, Integer ParentSubChannelId, CreateSubChannelError$ErrorType Error, String Msg) {
        this(new CreateSubChannelError$Builder(), SubChannelId, ParentSubChannelId, Error, Msg);
    }

    private CreateSubChannelError(CreateSubChannelError$Builder builder, Integer SubChannelId, Integer ParentSubChannelId, CreateSubChannelError$ErrorType Error, String Msg) {
        super(builder);
        this.SubChannelId = SubChannelId;
        this.ParentSubChannelId = ParentSubChannelId;
        this.Error = Error;
        this.Msg = Msg;
    }

    CreateSubChannelError(CreateSubChannelError$Builder builder) {
        this(builder, builder.SubChannelId, builder.ParentSubChannelId, builder.Error, builder.Msg);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof CreateSubChannelError)) {
            return false;
        } else {
            CreateSubChannelError error = (CreateSubChannelError) obj;
            return equals(SubChannelId, error.SubChannelId) && equals(ParentSubChannelId, error.ParentSubChannelId) && equals(Error, error.Error) && equals(Msg, error.Msg);
        }
    }

    @Override
    public final int hashCode() {
        int i = hashCode;
        // Zero marks an uncomputed hash, so the hash is computed once unless it sums to 0.
        if (i != 0) {
            return i;
        }
        int i2 = (SubChannelId != null ? SubChannelId.hashCode() : 0) * 37;
        // Adds each field's hash in declaration order and multiplies by 37. For SubChannelId 1,
        // ParentSubChannelId 2 and null Error and Msg this gives ((1*37+2)*37+0)*37+0 = 53391.
        int hashCode2 = (((i2 + (ParentSubChannelId != null ? ParentSubChannelId.hashCode() : 0)) * 37 + (Error != null ? Error.hashCode() : 0)) * 37) + (Msg != null ? Msg.hashCode() : 0);
        hashCode = hashCode2;
        return hashCode2;
    }
}
