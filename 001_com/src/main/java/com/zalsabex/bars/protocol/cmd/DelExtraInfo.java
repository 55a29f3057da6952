/*
 * Immutable Wire protobuf message with a single optional string field, set through the public
 * constructor or the nested Builder. Equality and the cached hash depend on that string alone.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class DelExtraInfo extends Message {

    private static final long serialVersionUID = 0;

    /**
     * This is the empty-string default, but a message built without a reason still holds null, not
     * this value.
     */
    public static final String DEFAULT_REASON = "";

    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String reason;

    public DelExtraInfo(String reason) {
        this(new Builder(), reason);
    }

    /**
     * Unlike the matching constructors in the other messages, this one is package-private, so
     * package code may pass a builder together with an explicit reason.
     */
    DelExtraInfo(Builder builder, String reason) {
        super(builder);
        this.reason = reason;
    }

    /**
     * Private, so only code inside this class may build from a Builder; other callers
     * use the public constructor.
     */
    DelExtraInfo(Builder builder) {
        this(builder, builder.reason);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof DelExtraInfo)) return false;
        DelExtraInfo o = (DelExtraInfo) other;
        return equals(reason, o.reason);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null reason and an empty reason both hash to 0, which is not cached, so they are
            // recomputed on every call, yet they still differ under equals.
            result = reason != null ? reason.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<DelExtraInfo>
    {

      /** 删除原因*/
      public String reason;

      public Builder()
      {
      }

      public Builder(DelExtraInfo info)
      {
        super(info);
        // A null message gives an empty builder.
        if (info == null)
          return;
        this.reason = info.reason;
      }

      public final Builder reason(String reason)
      {
        this.reason = reason;
        return this;
      }

      @Override
      public final DelExtraInfo build()
      {
        return new DelExtraInfo(this);
      }
    }
}
