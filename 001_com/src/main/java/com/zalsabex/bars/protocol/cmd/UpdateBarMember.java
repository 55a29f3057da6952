/*
 * Immutable Wire protobuf message with six optional fields, two of them raw bytes, plus a nested
 * Builder for assembling it. Both the public constructor and Builder.build() lead to the
 * package-private constructor that takes a builder, which passes it to Message and assigns every
 * field as given. equals and hashCode walk the same six fields in tag order. The hash is cached in
 * the inherited hashCode field, which holds because the fields are final.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import com.squareup.wire.ByteString;

public final class UpdateBarMember extends Message {

    private static final long serialVersionUID = 0L;
    
    /**
     * requestid and protoinfo default to ByteString.EMPTY so absent byte fields read as empty rather than null.
     */
    public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
    /**
     * These zero values are published constants only; no constructor here substitutes them for a
     * null argument.
     */
    public static final Integer DEFAULT_BARID = 0;
    public static final Integer DEFAULT_USERID = 0;
    public static final Integer DEFAULT_STATUS = 0;
    public static final Integer DEFAULT_RECOVERYTIME = 0;
    public static final ByteString DEFAULT_PROTOINFO = ByteString.EMPTY;

    /**
     * Tags 1 to 6 follow declaration order and fix each field's identity in the encoded form, so
     * they must not be renumbered once data has been written.
     */
    @ProtoField(tag = 1, type = Message.Datatype.BYTES)
    public final ByteString requestid;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer barid;

    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer userid;

    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer status;

    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public final Integer recoverytime;

    @ProtoField(tag = 6, type = Message.Datatype.BYTES)
    public final ByteString protoinfo;

    /**
     * Arguments follow tag order; barid, userid, status and recoverytime are all Integer, so
     * swapping two of them compiles but stores the values in the wrong fields.
     */
    public UpdateBarMember(
            ByteString requestid, 
            Integer barid, 
            Integer userid, 
            Integer status, 
            Integer recoverytime,
            ByteString protoinfo) {
        this(new Builder(), requestid, barid, userid, status, recoverytime, protoinfo);
    }

    UpdateBarMember(Builder builder, 
            ByteString requestid, 
            Integer barid, 
            Integer userid, 
            Integer status, 
            Integer recoverytime,
            ByteString protoinfo) {
        super(builder);
        this.requestid = requestid;
        this.barid = barid;
        this.userid = userid;
        this.status = status;
        this.recoverytime = recoverytime;
        this.protoinfo = protoinfo;
    }

    /**
     * Called by Builder.build(); it reads the builder's public fields once, so later setter calls
     * do not affect the message.
     */
    UpdateBarMember(Builder builder) {
        this(builder, builder.requestid, builder.barid, builder.userid, builder.status,
                builder.recoverytime, builder.protoinfo);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof UpdateBarMember)) return false;
        UpdateBarMember other = (UpdateBarMember) o;
        return equals(requestid, other.requestid)
                && equals(barid, other.barid)
                && equals(userid, other.userid)
                && equals(status, other.status)
                && equals(recoverytime, other.recoverytime)
                && equals(protoinfo, other.protoinfo);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // The hash starts from requestid's hash; each later field multiplies the total by 37
            // and adds its own hash, with null counting as 0. Example: with only barid = 3 set the
            // steps give 0, 3, 111, 4107, 151959, 5622483.
            result = requestid != null ? requestid.hashCode() : 0;
            result = result * 37 + (barid != null ? barid.hashCode() : 0);
            result = result * 37 + (userid != null ? userid.hashCode() : 0);
            result = result * 37 + (status != null ? status.hashCode() : 0);
            result = result * 37 + (recoverytime != null ? recoverytime.hashCode() : 0);
            result = result * 37 + (protoinfo != null ? protoinfo.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Mutable, chainable builder whose setters store their argument without checks and return
     * this. The copy constructor starts from an existing message, or stays empty when given null,
     * and each build() call creates a new message from the current field values.
     */
    public static final class Builder extends
            Message.Builder<UpdateBarMember> {

        public ByteString requestid;
        public Integer barid;
        public Integer userid;
        public Integer status;
        public Integer recoverytime;
        public ByteString protoinfo;

        public Builder() {
        }

        public Builder(UpdateBarMember message) {
            super(message);
            if (message == null) return;
            this.requestid = message.requestid;
            this.barid = message.barid;
            this.userid = message.userid;
            this.status = message.status;
            this.recoverytime = message.recoverytime;
            this.protoinfo = message.protoinfo;
        }

        public final Builder requestid(ByteString requestid) {
            this.requestid = requestid;
            return this;
        }

        public final Builder barid(Integer barid) {
            this.barid = barid;
            return this;
        }

        public final Builder userid(Integer userid) {
            this.userid = userid;
            return this;
        }

        public final Builder status(Integer status) {
            this.status = status;
            return this;
        }

        public final Builder recoverytime(Integer recoverytime) {
            this.recoverytime = recoverytime;
            return this;
        }

        public final Builder protoinfo(ByteString protoinfo) {
            this.protoinfo = protoinfo;
            return this;
        }

        @Override
        public final UpdateBarMember build() {
            return new UpdateBarMember(this);
        }
    }
}
