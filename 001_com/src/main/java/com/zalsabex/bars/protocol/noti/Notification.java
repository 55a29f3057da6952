/*
 * Immutable top-level notification message that groups a request id with repeated warning, reply,
 * promotion and mention sub-messages, each list under its own tag. Construction goes through the
 * builder-taking constructor, which gives the builder to the Message base and stores every list
 * through immutableCopyOf. equals compares the request id and the four lists pair by pair, so both
 * list order and element equality matter. hashCode folds the same five values using the multiplier
 * 37.
 */
package com.zalsabex.bars.protocol.noti;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import com.squareup.wire.ByteString;

import java.util.Collections;
import java.util.List;

public final class Notification extends Message {
    private static final long serialVersionUID = 0;
    /**
     * Default request id is ByteString.EMPTY.
     */
    public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
    /**
     * The empty-list defaults are shared unmodifiable instances from Collections.emptyList, and
     * adding to one throws UnsupportedOperationException.
     */
    public static final List<WarningNotification> DEFAULT_WARNINGS = Collections.emptyList();
    public static final List<ReplyNotification> DEFAULT_REPLYS = Collections.emptyList();
    public static final List<PromotionNotification> DEFAULT_PROMOTIONS = Collections.emptyList();
    public static final List<MentionNotification> DEFAULT_MENTIONS = Collections.emptyList();
  
    /**
     * requestid is a BYTES field held as a ByteString value.
     */
    @ProtoField(tag = 1, type = Message.Datatype.BYTES)
    public final ByteString requestid;
    /**
     * Tags 2 to 5 are repeated fields, where each element is a sub-message encoded under the same
     * tag, so the order of the list is kept on the wire.
     */
    @ProtoField(tag = 2, label = Message.Label.REPEATED)
    public final List<WarningNotification> warnings;
    @ProtoField(tag = 3, label = Message.Label.REPEATED)
    public final List<ReplyNotification> replys;
    @ProtoField(tag = 4, label = Message.Label.REPEATED)
    public final List<PromotionNotification> promotions;
    @ProtoField(tag = 5, label = Message.Label.REPEATED)
    public final List<MentionNotification> mentions;

    public Notification(ByteString requestid, List<WarningNotification> warnings, List<ReplyNotification> replys,
            List<PromotionNotification> promotions, List<MentionNotification> mentions) {
        this(new Notification$Builder(), requestid, warnings, replys, promotions, mentions);
    }

    Notification(Notification$Builder builder, ByteString requestid, List<WarningNotification> warnings, List<ReplyNotification> replys,
            List<PromotionNotification> promotions, List<MentionNotification> mentions) {
        super(builder);
        this.requestid = requestid;
        // Lists go through immutableCopyOf, which is inherited from Message, while requestid is
        // assigned directly because a ByteString value cannot be changed.
        this.warnings = immutableCopyOf(warnings);
        this.replys = immutableCopyOf(replys);
        this.promotions = immutableCopyOf(promotions);
        this.mentions = immutableCopyOf(mentions);
    }

    Notification(Notification$Builder builder) {
        this(builder, builder.requestid, builder.warnings, builder.replys, builder.promotions, builder.mentions);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof Notification)) return false;
        Notification notification = (Notification) other;
        return equals(requestid, notification.requestid) && equals(warnings, notification.warnings)
                && equals(replys, notification.replys) && equals(promotions, notification.promotions)
                && equals(mentions, notification.mentions);
    }

    @Override
    public final int hashCode() {
        // cached in the inherited field after the first computation; null lists count as 1
        int result = this.hashCode;
        if (result == 0) {
            // Example: a null requestid with all four lists null gives 0, then 1, 38, 1407 and
            // 52060. So even an all-null message gets a non-zero hash, and that hash is cached
            // after the first call.
            result = requestid != null ? requestid.hashCode() : 0;
            result = result * 37 + (warnings != null ? warnings.hashCode() : 1);
            result = result * 37 + (replys != null ? replys.hashCode() : 1);
            result = result * 37 + (promotions != null ? promotions.hashCode() : 1);
            result = result * 37 + (mentions != null ? mentions.hashCode() : 1);
            this.hashCode = result;
        }
        return result;
    }
}
