/*
 * Holds one immutable Wire protobuf message with a request id, a repeated list of Notification
 * messages and an int32 error code. Callers fill the nested Builder, either empty or seeded from
 * an existing message, then call build(), which hands the builder to the private constructor.
 * equals and hashCode read the three fields in the same order, and the hash is cached in the
 * inherited hashCode field after its first non-zero result.
 */
package com.zalsabex.bars.protocol.cmd;

import com.zalsabex.bars.protocol.noti.Notification;
import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ResponseNotification extends Message {

    public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
    public static final List<Notification> DEFAULT_NOTIFICATIONS = Collections.emptyList();
    /**
     * The constructor stores builder values as given, so a field never set on the builder stays
     * null rather than taking one of these DEFAULT_ values.
     */
    public static final Integer DEFAULT_ERROR = 0;

    /**
     * Tag numbers identify fields in encoded bytes; renumbering one stops older encodings from
     * landing in the same field.
     */
    @ProtoField(tag = 1, type = Datatype.BYTES)
    public final ByteString requestid;

    @ProtoField(tag = 2, label = Label.REPEATED)
    public final List<Notification> notifications;

    @ProtoField(tag = 3, type = Datatype.INT32)
    public final Integer error;

    private ResponseNotification(Builder builder) {
        super(builder);
        this.requestid = builder.requestid;
        // Only the list goes through the base class's immutableCopyOf; requestid and error are
        // assigned directly.
        this.notifications = immutableCopyOf(builder.notifications);
        this.error = builder.error;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ResponseNotification)) return false;
        ResponseNotification o = (ResponseNotification) other;
        return equals(requestid, o.requestid)
                && equals(notifications, o.notifications)
                && equals(error, o.error);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Zero means "not yet computed", so a message whose fields combine to 0 is rehashed on
        // every call. Example: null requestid, null notifications and error 5 give 0, then 0*37+0
        // = 0, then 0*37+5 = 5.
        if (result == 0) {
            result = requestid != null ? requestid.hashCode() : 0;
            result = result * 37 + (notifications != null ? notifications.hashCode() : 0);
            result = result * 37 + (error != null ? error.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ResponseNotification> {

        public ByteString requestid;
        public List<Notification> notifications;
        public Integer error;

        public Builder() {
        }

        public Builder(ResponseNotification message) {
            super(message);
            // A null source leaves all three builder fields null after the base constructor runs.
            if (message == null) return;
            this.requestid = message.requestid;
            this.notifications = copyOf(message.notifications);
            this.error = message.error;
        }

        public Builder requestid(ByteString requestid) {
            this.requestid = requestid;
            return this;
        }

        public Builder notifications(List<Notification> notifications) {
            this.notifications = notifications;
            return this;
        }

        public Builder error(Integer error) {
            this.error = error;
            return this;
        }

        @Override
        public ResponseNotification build() {
            return new ResponseNotification(this);
        }
    }
}
