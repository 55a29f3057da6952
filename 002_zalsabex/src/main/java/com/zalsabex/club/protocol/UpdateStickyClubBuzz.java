/*
 * Wire protocol-buffer message carrying a request id, a club id, an operation type and a buzz id,
 * created only through its nested Builder. A caller sets the Builder's public fields directly or
 * through its chained setters, then calls build(), which hands the builder to the private
 * constructor that copies each value into the final message fields.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UpdateStickyClubBuzz extends Message {

    /**
     * Defaults declared for the four fields; the constructor below never reads them, so a field
     * left unset on the builder shows up as null in the message rather than as these values.
     */
    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_CLUBID = 0;
    public static final Integer DEFAULT_OPTYPE = 0;
    public static final Long DEFAULT_BUZZID = 0L;

    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String RequestId;

    @ProtoField(tag = 2, type = Datatype.INT32)
    public final Integer Clubid;

    @ProtoField(tag = 3, type = Datatype.INT32)
    public final Integer OpType;

    @ProtoField(tag = 4, type = Datatype.INT64)
    public final Long Buzzid;

    private UpdateStickyClubBuzz(Builder builder) {
        super(builder);
        this.RequestId = builder.RequestId;
        this.Clubid = builder.Clubid;
        this.OpType = builder.OpType;
        this.Buzzid = builder.Buzzid;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UpdateStickyClubBuzz)) return false;
        UpdateStickyClubBuzz o = (UpdateStickyClubBuzz) other;
        return equals(RequestId, o.RequestId)
                && equals(Clubid, o.Clubid)
                && equals(OpType, o.OpType)
                && equals(Buzzid, o.Buzzid);
    }

    @Override
    public int hashCode() {
        // The hash is computed once and cached in the field inherited from Message, with 0 meaning
        // not yet computed, so a message whose hash really comes out as 0 is recomputed on every
        // call. A null field adds 0 and each step multiplies by 37: RequestId null, Clubid 2,
        // OpType 1, Buzzid 0 gives ((0*37+2)*37+1)*37+0 = 2775.
        int result = hashCode;
        if (result == 0) {
            result = RequestId != null ? RequestId.hashCode() : 0;
            result = result * 37 + (Clubid != null ? Clubid.hashCode() : 0);
            result = result * 37 + (OpType != null ? OpType.hashCode() : 0);
            result = result * 37 + (Buzzid != null ? Buzzid.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<UpdateStickyClubBuzz> {

        public String RequestId;
        public Integer Clubid;
        public Integer OpType;
        public Long Buzzid;

        public Builder() {
            super();
        }

        public Builder(UpdateStickyClubBuzz message) {
            super(message);
            // A null source leaves every field null, the same as the no-argument constructor.
            if (message == null) return;
            this.RequestId = message.RequestId;
            this.Clubid = message.Clubid;
            this.OpType = message.OpType;
            this.Buzzid = message.Buzzid;
        }

        public final Builder RequestId(String RequestId) {
            this.RequestId = RequestId;
            return this;
        }

        public final Builder Clubid(Integer Clubid) {
            this.Clubid = Clubid;
            return this;
        }

        public final Builder OpType(Integer OpType) {
            this.OpType = OpType;
            return this;
        }

        public final Builder Buzzid(Long Buzzid) {
            this.Buzzid = Buzzid;
            return this;
        }

        @Override
        public final UpdateStickyClubBuzz build() {
            return new UpdateStickyClubBuzz(this);
        }
    }
}
