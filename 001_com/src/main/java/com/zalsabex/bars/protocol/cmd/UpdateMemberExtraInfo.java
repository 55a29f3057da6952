/*
 * Immutable Wire protobuf message holding a string field (tag 1) and an int32 field (tag 2), with
 * a nested Builder. Every construction path ends in the constructor that takes a builder. equals
 * and hashCode cover both fields, and the hash is cached in the inherited hashCode field.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UpdateMemberExtraInfo extends Message {

    private static final long serialVersionUID = 0L;
    
    /**
     * These are published defaults only; the constructors keep a null reason or recoverytime as
     * null.
     */
    public static final String DEFAULT_REASON = "";
    public static final Integer DEFAULT_RECOVERYTIME = 0;


    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String reason;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer recoverytime;

    public UpdateMemberExtraInfo(
            String reason, 
            Integer recoverytime) {
        // Creates an empty builder only to satisfy Message's constructor; reason and recoverytime
        // are taken in tag order.
        this(new Builder(), reason, recoverytime);
    }

    UpdateMemberExtraInfo(Builder builder, 
            String reason, 
            Integer recoverytime) {
        super(builder);
        this.reason = reason;
        this.recoverytime = recoverytime;
    }

    UpdateMemberExtraInfo(Builder builder) {
        this(builder, builder.reason, builder.recoverytime);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof UpdateMemberExtraInfo)) return false;
        UpdateMemberExtraInfo other = (UpdateMemberExtraInfo) o;
        return equals(reason, other.reason)
                && equals(recoverytime, other.recoverytime);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // The hash is reason's hash times 37 plus recoverytime's hash, with null counting as
            // 0; e.g. reason null and recoverytime 5 give 0*37+5 = 5.
            result = reason != null ? reason.hashCode() : 0;
            result = result * 37 + (recoverytime != null ? recoverytime.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * The builder's setters chain and do no checking; build() may be called repeatedly, producing
     * a new message each time.
     */
    public static final class Builder extends
            Message.Builder<UpdateMemberExtraInfo> {

        public String reason;
        public Integer recoverytime;

        public Builder() {
        }

        /**
         * A null message leaves both fields unset, the same as the no-argument constructor.
         */
        public Builder(UpdateMemberExtraInfo message) {
            super(message);
            if (message == null) return;
            this.reason = message.reason;
            this.recoverytime = message.recoverytime;
        }

        public final Builder reason(String reason) {
            this.reason = reason;
            return this;
        }

        public final Builder recoverytime(Integer recoverytime) {
            this.recoverytime = recoverytime;
            return this;
        }

        @Override
        public final UpdateMemberExtraInfo build() {
            return new UpdateMemberExtraInfo(this);
        }
    }
}
