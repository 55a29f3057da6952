/*
 * Holds one immutable Wire protobuf message with a request id, a repeated list of UserStats
 * messages, a nested CursorInfo and an int32 error. The Builder gathers values, build() hands it
 * to the private constructor, and from then on the message's public final fields are read
 * directly. equals and hashCode cover the same four fields in the same order, and the hash is
 * cached in the inherited hashCode field after its first non-zero result.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ResponseUserStats extends Message {

    public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
    public static final List<UserStats> DEFAULT_USERS = Collections.emptyList();
    /**
     * Not consulted by the constructor; an unset builder field gives a null message field rather
     * than one of these values.
     */
    public static final Integer DEFAULT_ERROR = 0;

    /**
     * Tags 1 to 4 identify the fields in encoded bytes, so renumbering one breaks reading data
     * written with the old number.
     */
    @ProtoField(tag = 1, type = Datatype.BYTES)
    public final ByteString requestid;

    @ProtoField(tag = 2, label = Label.REPEATED)
    public final List<UserStats> users;

    @ProtoField(tag = 3)
    public final CursorInfo cursor;

    @ProtoField(tag = 4, type = Datatype.INT32)
    public final Integer error;

    private ResponseUserStats(Builder builder) {
        super(builder);
        this.requestid = builder.requestid;
        // Only users goes through immutableCopyOf; requestid, cursor and error are stored as
        // given.
        this.users = immutableCopyOf(builder.users);
        this.cursor = builder.cursor;
        this.error = builder.error;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ResponseUserStats)) return false;
        ResponseUserStats o = (ResponseUserStats) other;
        return equals(requestid, o.requestid)
                && equals(users, o.users)
                && equals(cursor, o.cursor)
                && equals(error, o.error);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Example with error 2 and everything else null: 0, 0, 0, then 0*37+2 = 2, which is stored
        // and returned on later calls.
        if (result == 0) {
            result = requestid != null ? requestid.hashCode() : 0;
            result = result * 37 + (users != null ? users.hashCode() : 0);
            result = result * 37 + (cursor != null ? cursor.hashCode() : 0);
            result = result * 37 + (error != null ? error.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ResponseUserStats> {

        public ByteString requestid;
        public List<UserStats> users;
        public CursorInfo cursor;
        public Integer error;

        public Builder() {
        }

        public Builder(ResponseUserStats message) {
            super(message);
            // A null source returns early with every builder field null.
            if (message == null) return;
            this.requestid = message.requestid;
            this.users = copyOf(message.users);
            this.cursor = message.cursor;
            this.error = message.error;
        }

        public Builder requestid(ByteString requestid) {
            this.requestid = requestid;
            return this;
        }

        /**
         * The caller's list reference is stored as is, so edits made to that list before build()
         * are what the constructor sees.
         */
        public Builder users(List<UserStats> users) {
            this.users = users;
            return this;
        }

        public Builder cursor(CursorInfo cursor) {
            this.cursor = cursor;
            return this;
        }

        public Builder error(Integer error) {
            this.error = error;
            return this;
        }

        @Override
        public ResponseUserStats build() {
            return new ResponseUserStats(this);
        }
    }
}
