/*
 * Defines a two-field protobuf message pairing a gift id with a quantity, both REQUIRED signed
 * int32 values. A Builder collects the values, and build() checks the required fields before
 * constructing the message. equals and hashCode use only these two fields, and the hash is cached.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Label.REQUIRED;

public final class GiftQuantity extends Message {

    public static final Integer DEFAULT_GIFTID = 0;
    public static final Integer DEFAULT_QUANTITY = 0;
    private static final long serialVersionUID = 0L;
    /**
     * GiftID
     */
    @ProtoField(tag = 1, type = Datatype.INT32, label = REQUIRED)
    public final Integer GiftId;
    /**
     * Amount
     */
    @ProtoField(tag = 2, type = Datatype.INT32, label = REQUIRED)
    public final Integer Quantity;

    /**
     * This path never calls checkRequiredFields, so it can produce a message with a null GiftId or
     * Quantity, which build() would reject.
     */
    public GiftQuantity(Integer GiftId, Integer Quantity) {
        this(new Builder(), GiftId, Quantity);
    }

    private GiftQuantity(Builder builder, Integer GiftId, Integer Quantity) {
        super(builder);
        this.GiftId = GiftId;
        this.Quantity = Quantity;
    }

    GiftQuantity(Builder builder) {
        this(builder, builder.GiftId, builder.Quantity);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof GiftQuantity)) {
            return false;
        }
        GiftQuantity o = (GiftQuantity) other;
        return equals(GiftId, o.GiftId)
                && equals(Quantity, o.Quantity);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Worked example: GiftId 3 and Quantity 4 give 3*37+4 = 115. Both fields at 0 give 0,
            // which is recomputed on every call.
            result = GiftId != null ? GiftId.hashCode() : 0;
            result = result * 37 + (Quantity != null ? Quantity.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GiftQuantity> {

        public Integer GiftId;
        public Integer Quantity;

        public Builder() {
        }

        public Builder(GiftQuantity message) {
            super(message);
            if (message == null) return;
            this.GiftId = message.GiftId;
            this.Quantity = message.Quantity;
        }

        /**
         * GiftID
         */
        public Builder GiftId(Integer GiftId) {
            this.GiftId = GiftId;
            return this;
        }

        /**
         * Amount
         */
        public Builder Quantity(Integer Quantity) {
            this.Quantity = Quantity;
            return this;
        }

        @Override
        public GiftQuantity build() {
            // Runs before construction, so a builder missing GiftId or Quantity fails here and
            // never yields a message.
            checkRequiredFields();
            return new GiftQuantity(this);
        }
    }
}
