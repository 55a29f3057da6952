/*
 * Immutable protobuf message that reports a promotion event: its PromotionType kind, a bar_id, a
 * timestamp and a thread_id. It is built from four values or from PromotionNotification$Builder,
 * and Notification carries it in its promotions list. equals and hashCode use all four fields,
 * with the enum field compared through its own equals.
 */
package com.zalsabex.bars.protocol.noti;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PromotionNotification extends Message {
    private static final long serialVersionUID = 0;
    /**
     * DEFAULT_TYPE is the constant whose wire value is 0.
     */
    public static final PromotionType DEFAULT_TYPE = PromotionType.unknownPromotion;
    public static final Integer DEFAULT_BAR_ID = Integer.valueOf(0);
    public static final Integer DEFAULT_TIMESTAMP = Integer.valueOf(0);
    public static final Long DEFAULT_THREAD_ID = Long.valueOf(0);
    /**
     * An ENUM field is encoded through PromotionType.getValue(), so the numbers given in that
     * enum, not the order of its constants, decide the encoded value.
     */
    @ProtoField(tag = 1, type = Message.Datatype.ENUM)
    public final PromotionType type;
  
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer bar_id;
  
    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer timestamp;
  
    @ProtoField(tag = 4, type = Message.Datatype.INT64)
    public final Long thread_id;

    public PromotionNotification(PromotionType type, Integer bar_id, Integer timestamp, Long thread_id) {
        this(new PromotionNotification$Builder(), type, bar_id, timestamp, thread_id);
    }

    PromotionNotification(PromotionNotification$Builder builder, PromotionType type, Integer bar_id, Integer timestamp, Long thread_id) {
        super(builder);
        this.type = type;
        this.bar_id = bar_id;
        this.timestamp = timestamp;
        this.thread_id = thread_id;
    }

    PromotionNotification(PromotionNotification$Builder builder) {
        this(builder, builder.type, builder.bar_id, builder.timestamp, builder.thread_id);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PromotionNotification)) return false;
        PromotionNotification notification = (PromotionNotification) other;
        return equals(type, notification.type) && equals(bar_id, notification.bar_id)
                && equals(timestamp, notification.timestamp) && equals(thread_id, notification.thread_id);
    }

    @Override
    public final int hashCode() {
        // cached in the inherited field after the first computation
        int result = this.hashCode;
        if (result == 0) {
            // An enum's hashCode is identity-based, so this hash can differ between JVM runs even
            // when the field values are equal. Example with a null type, bar_id 1, timestamp 2 and
            // thread_id 3: 0, then 1, 39 and 1446.
            result = type != null ? type.hashCode() : 0;
            result = result * 37 + (bar_id != null ? bar_id.hashCode() : 0);
            result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
            result = result * 37 + (thread_id != null ? thread_id.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }
}
