/*
 * Wire protobuf message with eight fields: six int32 values, one int64 comment id and a bytes
 * payload. Values are set on the Builder, and build() copies them into final fields. equals and
 * the cached hashCode both cover all eight fields.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import com.squareup.wire.ByteString;

public final class BuzzInfo extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Defaults that Wire reports for unset fields. An unset field in the message itself holds
     * null.
     */
    public static final Integer DEFAULT_INFOTYPE = 0;
    public static final Integer DEFAULT_ISRELATIVE = 0;
    /**
     * Default for the bytes field, taken as ByteString.EMPTY.
     */
    public static final ByteString DEFAULT_CONTENT = ByteString.EMPTY;
    public static final Long DEFAULT_COMMENTID = 0L;
    public static final Integer DEFAULT_COMMENTTYPE = 0;
    public static final Integer DEFAULT_COMMENTVERSION = 0;
    public static final Integer DEFAULT_MENTIONEDUID = 0;
    public static final Integer DEFAULT_BUZZ_STATUS = 0;

    /**
     * The tag numbers, not the declaration order, key each value on the wire, so renumbering a tag
     * breaks compatibility with data already encoded.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer infotype;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer isrelative;

    @ProtoField(tag = 3, type = Message.Datatype.BYTES)
    public final ByteString content;

    /**
     * INT64 maps to Long, so a value beyond the Integer range is kept in full.
     */
    @ProtoField(tag = 4, type = Message.Datatype.INT64)
    public final Long commentid;

    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public final Integer commenttype;

    @ProtoField(tag = 7, type = Message.Datatype.INT32)
    public final Integer commentversion;

    @ProtoField(tag = 8, type = Message.Datatype.INT32)
    public final Integer mentioneduid;

    @ProtoField(tag = 9, type = Message.Datatype.INT32)
    public final Integer buzz_status;

    /**
     * The arguments follow the field declaration order, not the tag numbers. Six of them are
     * Integer, so swapping two of those still compiles.
     */
    public BuzzInfo(Integer infotype, Integer isrelative, ByteString content, Long commentid, Integer commenttype, Integer commentversion, Integer mentioneduid, Integer buzz_status) {
        this(new Builder(), infotype, isrelative, content, commentid, commenttype, commentversion, mentioneduid, buzz_status);
    }

    /**
     * Assigns each value directly. The builder is used only for the Message base state.
     */
    BuzzInfo(Builder builder, Integer infotype, Integer isrelative, ByteString content, Long commentid, Integer commenttype, Integer commentversion, Integer mentioneduid, Integer buzz_status) {
        super(builder);
        this.infotype = infotype;
        this.isrelative = isrelative;
        this.content = content;
        this.commentid = commentid;
        this.commenttype = commenttype;
        this.commentversion = commentversion;
        this.mentioneduid = mentioneduid;
        this.buzz_status = buzz_status;
    }

    /**
     * Used by build(), which reads every field straight from the builder.
     */
    BuzzInfo(Builder builder) {
        this(builder, builder.infotype, builder.isrelative, builder.content, builder.commentid, builder.commenttype, builder.commentversion, builder.mentioneduid, builder.buzz_status);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else {
            if (other instanceof BuzzInfo) {
                BuzzInfo that = (BuzzInfo) other;
                // A chain of null-aware comparisons that stops at the first field that differs.
                return this.equals(this.infotype, that.infotype) && this.equals(this.isrelative, that.isrelative) && this.equals(this.content, that.content) && this.equals(this.commentid, that.commentid) && this.equals(this.commenttype, that.commenttype) && this.equals(this.commentversion, that.commentversion) && this.equals(this.mentioneduid, that.mentioneduid) && this.equals(this.buzz_status, that.buzz_status);
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running value by 37 before the next field is added, and int
        // overflow simply wraps around. Example: with only commentversion set to 1, its step gives
        // (0+1)*37 = 37, the mentioneduid step gives 37*37 = 1369, and buzz_status adds 0, so the
        // hash is 1369.
        int result = this.hashCode;
        if (result == 0) {
            result = (this.infotype != null ? this.infotype.hashCode() : 0) * 37;
            result = (result + (this.isrelative != null ? this.isrelative.hashCode() : 0)) * 37;
            result = (result + (this.content != null ? this.content.hashCode() : 0)) * 37;
            // Long.hashCode folds the high 32 bits into the low 32 bits, so a small non-negative
            // id hashes to its own value.
            result = (result + (this.commentid != null ? this.commentid.hashCode() : 0)) * 37;
            result = (result + (this.commenttype != null ? this.commenttype.hashCode() : 0)) * 37;
            result = (result + (this.commentversion != null ? this.commentversion.hashCode() : 0)) * 37;
            result = (result + (this.mentioneduid != null ? this.mentioneduid.hashCode() : 0)) * 37;
            result += this.buzz_status != null ? this.buzz_status.hashCode() : 0;
            this.hashCode = result;
        }

        return result;
    }

    public static final class Builder extends Message.Builder<BuzzInfo> {
        public Integer infotype;
        public Integer isrelative;
        public ByteString content;
        public Long commentid;
        public Integer commenttype;
        public Integer commentversion;
        public Integer mentioneduid;
        public Integer buzz_status;

        public Builder() {}

        /**
         * A null source leaves all eight builder fields null. content is shared with the source,
         * not copied.
         */
        public Builder(BuzzInfo message) {
            super(message);
            if (message != null) {
                this.infotype = message.infotype;
                this.isrelative = message.isrelative;
                this.content = message.content;
                this.commentid = message.commentid;
                this.commenttype = message.commenttype;
                this.commentversion = message.commentversion;
                this.mentioneduid = message.mentioneduid;
                this.buzz_status = message.buzz_status;
            }

        }

        /**
         * Each setter stores the value and returns this, so calls can be chained. Passing null
         * leaves the field unset.
         */
        public final Builder infotype(Integer infotype) {
            this.infotype = infotype;
            return this;
        }

        public final Builder isrelative(Integer isrelative) {
            this.isrelative = isrelative;
            return this;
        }

        /**
         * Stores the ByteString reference as given, so the builder and the message share the same object.
         */
        public final Builder content(ByteString content) {
            this.content = content;
            return this;
        }

        public final Builder commentid(Long commentid) {
            this.commentid = commentid;
            return this;
        }

        public final Builder commenttype(Integer commenttype) {
            this.commenttype = commenttype;
            return this;
        }

        public final Builder commentversion(Integer commentversion) {
            this.commentversion = commentversion;
            return this;
        }

        public final Builder mentioneduid(Integer mentioneduid) {
            this.mentioneduid = mentioneduid;
            return this;
        }

        public final Builder buzz_status(Integer buzz_status) {
            this.buzz_status = buzz_status;
            return this;
        }

        /**
         * No field is required, so build() succeeds even when nothing was set.
         */
        @Override
        public final BuzzInfo build() {
            return new BuzzInfo(this);
        }
    }
}
