/*
 * Immutable Wire protocol message with a single field, a request id string under tag 1, created
 * either by the one-argument constructor or by the nested Builder's build.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RequestMyLimit extends Message
{
    public static final String DEFAULT_REQUESTID = "";
    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String RequestId;
    
    public RequestMyLimit(final String pRequestId) {
        this(new Builder(), pRequestId);
    }

    private RequestMyLimit(Builder builder, final String pRequestId) {
        super(builder);
        this.RequestId = pRequestId;
    }
    
    RequestMyLimit(final Builder pBuilder)
    {
        this(pBuilder, pBuilder.RequestId);
    }
    
    @Override
    public final boolean equals(final Object pObj)
    {
        return pObj == this || (pObj instanceof RequestMyLimit && this.equals(this.RequestId, ((RequestMyLimit)pObj).RequestId));
    }
    
    @Override
    public final int hashCode()
    {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            // With only one field, the hash is that string's hash, or 0 for null. A 0 is read as
            // not yet computed, so it is recomputed on every call.
            hashCode = ((this.RequestId != null) ? this.RequestId.hashCode() : 0);
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    public static final class Builder extends Message.Builder<RequestMyLimit> {

      public String RequestId;

      public Builder() {
        super();
      }

      public Builder(RequestMyLimit message) {
        super(message);
        // A null message returns early, leaving RequestId null, as in a fresh builder.
        if (message == null) return;
        this.RequestId = message.RequestId;
      }

      public final Builder RequestId(String RequestId) {
        this.RequestId = RequestId;
        return this;
      }

      @Override
      public final RequestMyLimit build() {
        return new RequestMyLimit(this);
      }
    }
}
