package com.zalsabex.bars.protocol.noti;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import d.j;

import java.util.Collections;
import java.util.List;

/**
 * Batch of notifications with one request id and four repeated lists.
 */
public final class Notification extends Message {
    private static final long serialVersionUID = 0;
    /**
     * Default request id is j.b.
     */
    public static final j DEFAULT_REQUESTID = j.b;
    public static final List<WarningNotification> DEFAULT_WARNINGS = Collections.emptyList();
    public static final List<ReplyNotification> DEFAULT_REPLYS = Collections.emptyList();
    public static final List<PromotionNotification> DEFAULT_PROMOTIONS = Collections.emptyList();
    public static final List<MentionNotification> DEFAULT_MENTIONS = Collections.emptyList();
  
    /**
     * requestid is a BYTES field held as a j value.
     */
    @ProtoField(tag = 1, type = Message.Datatype.BYTES)
    public final j requestid;
    @ProtoField(tag = 2, messageType = WarningNotification.class, label = Message.Label.REPEATED)
    public final List<WarningNotification> warnings;
    @ProtoField(tag = 3, messageType = ReplyNotification.class, label = Message.Label.REPEATED)
    public final List<ReplyNotification> replys;
    @ProtoField(tag = 4, messageType = PromotionNotification.class, label = Message.Label.REPEATED)
    public final List<PromotionNotification> promotions;
    @ProtoField(tag = 5, messageType = MentionNotification.class, label = Message.Label.REPEATED)
    public final List<MentionNotification> mentions;

    /**
     * Lists are wrapped with immutableCopyOf, so later changes to the caller's lists do not reach
     * this message.
     */
    public Notification(j requestid, List<WarningNotification> warnings, List<ReplyNotification> replys,
            List<PromotionNotification> promotions, List<MentionNotification> mentions) {
        this.requestid = requestid;
        this.warnings = immutableCopyOf(warnings);
        this.replys = immutableCopyOf(replys);
        this.promotions = immutableCopyOf(promotions);
        this.mentions = immutableCopyOf(mentions);
    }

    /**
     * Builder lists go through the same copying constructor.
     */
    Notification(Notification$Builder builder) {
        this(builder.requestid, builder.warnings, builder.replys, builder.promotions, builder.mentions);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof Notification)) return false;
        Notification notification = (Notification) other;
        // Lists compare element by element in order, so the same items in a different order are
        // unequal.
        return equals(requestid, notification.requestid) && equals(warnings, notification.warnings)
                && equals(replys, notification.replys) && equals(promotions, notification.promotions)
                && equals(mentions, notification.mentions);
    }

    @Override
    public final int hashCode() {
        // cached in the inherited field after the first computation; null lists count as 1
        int result = this.hashCode;
        if (result == 0) {
            result = requestid != null ? requestid.hashCode() : 0;
            // Null lists hash as 1 rather than 0, so an absent list and an empty list can still
            // hash apart.
            result = result * 37 + (warnings != null ? warnings.hashCode() : 1);
            result = result * 37 + (replys != null ? replys.hashCode() : 1);
            result = result * 37 + (promotions != null ? promotions.hashCode() : 1);
            result = result * 37 + (mentions != null ? mentions.hashCode() : 1);
            this.hashCode = result;
        }
        return result;
    }
}
