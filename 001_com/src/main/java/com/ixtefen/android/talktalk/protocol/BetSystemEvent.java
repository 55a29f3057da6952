/*
 * Wire message with four optional fields: three uint32 values (TopicId, EventId, PurchaseQty) and
 * a string description. A Builder gathers the values, and build() passes it to a package-private
 * constructor that stores them unchanged; the public constructor does the same with a fresh
 * Builder. equals requires all four fields to match, and hashCode folds them in declaration order
 * with a multiplier of 37, caching the result in the inherited field.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Datatype.UINT32;

public final class BetSystemEvent extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * The constructors never apply these defaults, so an unset field is null in the message rather
     * than its default.
     */
    public static final Integer DEFAULT_TOPICID = 0;
    public static final Integer DEFAULT_EVENTID = 0;
    public static final String DEFAULT_EVENTDESC = "";
    public static final Integer DEFAULT_PURCHASEQTY = 0;

    /**
     * uint32 fields land in Integer, so values above 2147483647 show up negative.
     */
    @ProtoField(tag = 1, type = UINT32)
    public final Integer TopicId;

    @ProtoField(tag = 2, type = UINT32)
    public final Integer EventId;

    @ProtoField(tag = 3, type = STRING)
    public final String EventDesc;

    @ProtoField(tag = 4, type = UINT32)
    public final Integer PurchaseQty;

    public BetSystemEvent(Integer TopicId, Integer EventId, String EventDesc, Integer PurchaseQty) {
        this(new Builder(), TopicId, EventId, EventDesc, PurchaseQty);
    }

    private BetSystemEvent(Builder builder, Integer TopicId, Integer EventId, String EventDesc, Integer PurchaseQty) {
        super(builder);
        this.TopicId = TopicId;
        this.EventId = EventId;
        this.EventDesc = EventDesc;
        this.PurchaseQty = PurchaseQty;
    }

    /**
     * Called by build(); it takes each value from the builder's public fields as they are at that
     * moment.
     */
    BetSystemEvent(Builder builder) {
        this(builder, builder.TopicId, builder.EventId, builder.EventDesc, builder.PurchaseQty);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof BetSystemEvent)) {
            return false;
        }
        BetSystemEvent o = (BetSystemEvent) other;
        // The order of the && chain only decides which comparison short-circuits first; all four
        // fields must be equal.
        return equals(TopicId, o.TopicId)
                && equals(EventId, o.EventId)
                && equals(EventDesc, o.EventDesc)
                && equals(PurchaseQty, o.PurchaseQty);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Field order matters: TopicId 1 and EventId 2 with the rest null give (1*37+2)*37*37
            // = 53391, while swapping them gives (2*37+1)*37*37 = 102675.
            result = TopicId != null ? TopicId.hashCode() : 0;
            result = result * 37 + (EventId != null ? EventId.hashCode() : 0);
            result = result * 37 + (EventDesc != null ? EventDesc.hashCode() : 0);
            result = result * 37 + (PurchaseQty != null ? PurchaseQty.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<BetSystemEvent> {

        public Integer TopicId;
        public Integer EventId;
        public String EventDesc;
        public Integer PurchaseQty;

        public Builder() {
        }

        /**
         * Copies all four fields so a caller can change one and rebuild; the source message keeps
         * its values because its fields are final.
         */
        public Builder(BetSystemEvent message) {
            super(message);
            if (message == null) return;
            this.TopicId = message.TopicId;
            this.EventId = message.EventId;
            this.EventDesc = message.EventDesc;
            this.PurchaseQty = message.PurchaseQty;
        }

        public Builder TopicId(Integer TopicId) {
            this.TopicId = TopicId;
            return this;
        }

        public Builder EventId(Integer EventId) {
            this.EventId = EventId;
            return this;
        }

        public Builder EventDesc(String EventDesc) {
            this.EventDesc = EventDesc;
            return this;
        }

        public Builder PurchaseQty(Integer PurchaseQty) {
            this.PurchaseQty = PurchaseQty;
            return this;
        }

        @Override
        public BetSystemEvent build() {
            // No field is required, so build() does no check and any field may be left null.
            return new BetSystemEvent(this);
        }
    }
}
