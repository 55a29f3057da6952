/*
 * Immutable Wire protobuf message carrying a uint32 Point and a string TransactionId, both marked
 * required. Instances come from TopupRequest$Builder.build() or the public two-argument
 * constructor. Both routes reach one package-private constructor that stores the values, and the
 * message compares and hashes by those two fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class TopupRequest extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * The constructors do not substitute these defaults; a field that was never set stays null.
     */
    public static final Integer DEFAULT_POINT = 0;
    public static final String DEFAULT_TRANSACTIONID = "";

    /**
     * UINT32 held in a Java Integer, so wire values above 2147483647 read back negative.
     */
    @ProtoField(tag = 1, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer Point;

    @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String TransactionId;

    /**
     * Builds straight from the arguments through a fresh builder, so checkRequiredFields is not
     * run and nulls are accepted.
     */
    public TopupRequest(Integer Point, String TransactionId) {
        this(new TopupRequest$Builder(), Point, TransactionId);
    }

    TopupRequest(TopupRequest$Builder builder, Integer Point, String TransactionId) {
        super(builder);
        this.Point = Point;
        this.TransactionId = TransactionId;
    }

    TopupRequest(TopupRequest$Builder builder) {
        this(builder, builder.Point, builder.TransactionId);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TopupRequest)) return false;
        TopupRequest o2 = (TopupRequest) o;
        return equals(Point, o2.Point)
                && equals(TransactionId, o2.TransactionId);
    }

    @Override
    public final int hashCode() {
        // The hash is cached in the Message base, with 0 meaning not yet computed; e.g. Point 5
        // and TransactionId null give 5*37+0 = 185, which is stored on the first call.
        int result = hashCode;
        if (result == 0) {
            result = Point != null ? Point.hashCode() : 0;
            result = result * 37 + (TransactionId != null ? TransactionId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

}
