/*
 * Immutable Wire protobuf message for posting a DailyItem: the required item and request id,
 * repeated buddy and circle id lists, and an optional no_notification flag.
 * PostDailyItem$Builder.build() validates the required fields and then calls the constructor,
 * which passes both lists through immutableCopyOf and assigns the rest. equals compares all five
 * fields. hashCode caches a fold of them with a multiplier of 37 in the inherited hashCode field.
 */
package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PostDailyItem extends Message {
    /**
     * Defaults are empty lists, empty bytes and false. The constructor applies none of them, so
     * callers reading an unset no_notification get null.
     */
    public static final List<Integer> DEFAULT_BUDDIES;
    public static final List<Integer> DEFAULT_CIRCLE_IDS;
    public static final ByteString DEFAULT_REQUEST_ID;
    public static final Boolean DEFAULT_NO_NOTIFICATION;
    /**
     * Tags are item 1, request_id 2, buddies 3, no_notification 4 and circle_ids 6, which differs
     * from declaration order.
     */
    @ProtoField(label = Message.Label.REPEATED, tag = 3, type = Message.Datatype.INT32)
    public final List<Integer> buddies;
    @ProtoField(label = Message.Label.REQUIRED, tag = 1)
    public final DailyItem item;
    @ProtoField(label = Message.Label.REPEATED, tag = 6, type = Message.Datatype.INT32)
    public final List<Integer> circle_ids;
    @ProtoField(tag = 4, type = Message.Datatype.BOOL)
    public final Boolean no_notification;
    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.BYTES)
    public final ByteString request_id;

    static {
        DEFAULT_REQUEST_ID = ByteString.EMPTY;
        DEFAULT_BUDDIES = Collections.emptyList();
        DEFAULT_NO_NOTIFICATION = Boolean.valueOf(false);
        DEFAULT_CIRCLE_IDS = Collections.emptyList();
    }

    /**
     * The lists go through immutableCopyOf rather than plain assignment, unlike the scalar and
     * message fields. No DEFAULT_ value is substituted for anything left unset.
     */
    PostDailyItem(PostDailyItem$Builder builder) {
        super(builder);
        this.item = builder.item;
        this.request_id = builder.request_id;
        this.buddies = immutableCopyOf(builder.buddies);
        this.no_notification = builder.no_notification;
        this.circle_ids = immutableCopyOf(builder.circle_ids);
    }

    public final boolean equals(Object other) {
        boolean z = false;
        if (other == this) {
            return true;
        }
        // instanceof rejects null as well as other message types.
        if (!(other instanceof PostDailyItem)) {
            return false;
        }
        PostDailyItem o = (PostDailyItem) other;
        if (equals(this.item, o.item) && equals(this.request_id, o.request_id) && equals(this.buddies, o.buddies) && equals(this.no_notification, o.no_notification) && equals(this.circle_ids, o.circle_ids)) {
            z = true;
        }
        return z;
    }

    public final int hashCode() {
        int i = 0;
        // Cached value from the inherited field, where 0 is the not-yet-computed marker.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int hashCode;
        // Fold order is item, request_id, buddies, no_notification, circle_ids. For example, with
        // only no_notification true set (Boolean.TRUE hashes to 1231) the result is 1231*37 =
        // 45547.
        int hashCode2 = (this.item != null ? this.item.hashCode() : 0) * 37;
        if (this.request_id != null) {
            hashCode = this.request_id.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode = (hashCode + hashCode2) * 37;
        if (this.buddies != null) {
            hashCode2 = this.buddies.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode = (hashCode + hashCode2) * 37;
        if (this.no_notification != null) {
            hashCode2 = this.no_notification.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode = (hashCode + hashCode2) * 37;
        if (this.circle_ids != null) {
            i = this.circle_ids.hashCode();
        }
        result = hashCode + i;
        this.hashCode = result;
        return result;
    }
}
