/*
 * Holds one immutable Wire protobuf message with a request id, a repeated list of PostInfo
 * messages, a nested CursorInfo and an int32 error. Values flow from the Builder's public fields
 * into the private constructor when build() is called, with the posts list routed through
 * immutableCopyOf and the other fields stored by reference. equals and hashCode use the same four
 * fields in the same order, so two equal messages hash alike.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ResponsePostInfo extends Message {

    public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
    public static final List<PostInfo> DEFAULT_POSTS = Collections.emptyList();
    /**
     * Not read by the constructor; an unset builder field leaves the matching message field null.
     */
    public static final Integer DEFAULT_ERROR = 0;

    @ProtoField(tag = 1, type = Datatype.BYTES)
    public final ByteString requestid;

    /**
     * Repeated with no type given, so each element is a nested PostInfo message.
     */
    @ProtoField(tag = 2, label = Label.REPEATED)
    public final List<PostInfo> posts;

    @ProtoField(tag = 3)
    public final CursorInfo cursor;

    @ProtoField(tag = 4, type = Datatype.INT32)
    public final Integer error;

    private ResponsePostInfo(Builder builder) {
        super(builder);
        this.requestid = builder.requestid;
        this.posts = immutableCopyOf(builder.posts);
        this.cursor = builder.cursor;
        this.error = builder.error;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ResponsePostInfo)) return false;
        ResponsePostInfo o = (ResponsePostInfo) other;
        return equals(requestid, o.requestid)
                && equals(posts, o.posts)
                && equals(cursor, o.cursor)
                && equals(error, o.error);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // The result is cached on the first non-zero value. Example with only error 3 set: 0, 0,
        // 0, then 0*37+3 = 3.
        if (result == 0) {
            result = requestid != null ? requestid.hashCode() : 0;
            result = result * 37 + (posts != null ? posts.hashCode() : 0);
            result = result * 37 + (cursor != null ? cursor.hashCode() : 0);
            result = result * 37 + (error != null ? error.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ResponsePostInfo> {

        public ByteString requestid;
        public List<PostInfo> posts;
        public CursorInfo cursor;
        public Integer error;

        public Builder() {
        }

        public Builder(ResponsePostInfo message) {
            super(message);
            // Returning here leaves every field null, the same state the no-argument constructor
            // gives.
            if (message == null) return;
            this.requestid = message.requestid;
            this.posts = copyOf(message.posts);
            this.cursor = message.cursor;
            this.error = message.error;
        }

        public Builder requestid(ByteString requestid) {
            this.requestid = requestid;
            return this;
        }

        /**
         * Each setter returns this, so calls such as requestid(...).posts(...).build() chain in
         * one expression.
         */
        public Builder posts(List<PostInfo> posts) {
            this.posts = posts;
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
        public ResponsePostInfo build() {
            return new ResponsePostInfo(this);
        }
    }
}
