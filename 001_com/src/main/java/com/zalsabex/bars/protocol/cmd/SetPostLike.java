/*
 * An immutable Wire message holding a request id (tag 1, bytes), two int64 ids, threadid and
 * postid (tags 2 and 3), and two booleans, isremove and noneednoti (tags 4 and 5). Messages come
 * from the public five-argument constructor or from Builder.build(), which passes the builder
 * itself. Either way the six-argument constructor stores the values, and super(builder) takes
 * unknown fields from that builder. Builder(message) copies a message back into a builder so that
 * a field can be changed and the message rebuilt, while equals and the cached hash use the five
 * declared fields.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

import com.squareup.wire.ByteString;

public final class SetPostLike extends Message {

    private static final long serialVersionUID = 0L;
    public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
    public static final Long DEFAULT_THREADID = 0L;
    public static final Long DEFAULT_POSTID = 0L;
    /**
     * The boolean defaults are false here, but the constructors never substitute these constants,
     * so unset flags remain null.
     */
    public static final Boolean DEFAULT_ISREMOVE = false;
    public static final Boolean DEFAULT_NONEEDNOTI = false;

    @ProtoField(tag = 1, type = Datatype.BYTES)
    public final ByteString requestid;

    @ProtoField(tag = 2, type = Datatype.INT64)
    public final Long threadid;

    @ProtoField(tag = 3, type = Datatype.INT64)
    public final Long postid;

    @ProtoField(tag = 4, type = Datatype.BOOL)
    public final Boolean isremove;

    @ProtoField(tag = 5, type = Datatype.BOOL)
    public final Boolean noneednoti;

    SetPostLike(Builder builder) {
        // The builder's public fields are read once, at build time; later changes to the builder
        // do not reach this message because the values sit in final fields.
        this(builder, builder.requestid, builder.threadid, builder.postid, builder.isremove, builder.noneednoti);
    }

    public SetPostLike(ByteString requestid, Long threadid, Long postid, Boolean isremove, Boolean noneednoti) {
        // The throwaway builder carries no unknown fields, so a message made this way has none.
        this(new Builder(), requestid, threadid, postid, isremove, noneednoti);
    }

    SetPostLike(Builder builder, ByteString requestid, Long threadid, Long postid, Boolean isremove, Boolean noneednoti) {
        super(builder);
        this.requestid = requestid;
        this.threadid = threadid;
        this.postid = postid;
        this.isremove = isremove;
        this.noneednoti = noneednoti;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SetPostLike)) return false;
        SetPostLike o = (SetPostLike) other;
        return equals(requestid, o.requestid)
                && equals(threadid, o.threadid)
                && equals(postid, o.postid)
                && equals(isremove, o.isremove)
                && equals(noneednoti, o.noneednoti);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        // The hash is computed once and cached; 0 means it has not been computed, so an all-null
        // message recomputes it each time. Example: with only threadid 5 set, the result is 5, and
        // the three later null fields each multiply by 37 and add 0, giving 5*37^3 = 253265.
        if (result == 0) {
            result = requestid != null ? requestid.hashCode() : 0;
            result = result * 37 + (threadid != null ? threadid.hashCode() : 0);
            result = result * 37 + (postid != null ? postid.hashCode() : 0);
            result = result * 37 + (isremove != null ? isremove.hashCode() : 0);
            result = result * 37 + (noneednoti != null ? noneednoti.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SetPostLike> {

        public ByteString requestid;
        public Long threadid;
        public Long postid;
        public Boolean isremove;
        public Boolean noneednoti;

        public Builder() {
        }

        public Builder(SetPostLike message) {
            super(message);
            // A null source leaves all five fields null.
            if (message != null) {
                this.requestid = message.requestid;
                this.threadid = message.threadid;
                this.postid = message.postid;
                this.isremove = message.isremove;
                this.noneednoti = message.noneednoti;
            }
        }

        public final Builder requestid(ByteString requestid) {
            this.requestid = requestid;
            return this;
        }

        public final Builder threadid(Long threadid) {
            this.threadid = threadid;
            return this;
        }

        public final Builder postid(Long postid) {
            this.postid = postid;
            return this;
        }

        public final Builder isremove(Boolean isremove) {
            this.isremove = isremove;
            return this;
        }

        public final Builder noneednoti(Boolean noneednoti) {
            this.noneednoti = noneednoti;
            return this;
        }

        @Override
        public final SetPostLike build() {
            return new SetPostLike(this);
        }
    }
}
