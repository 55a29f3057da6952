/*
 * Immutable wire message with one optional field, requestid, held as bytes under tag 1. It is made
 * through the public constructor or the nested Builder. equals and the cached hashCode both depend
 * on that field alone.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import com.squareup.wire.ByteString;

public final class RequestGetSavedThreads extends Message
{
    private static final long serialVersionUID = 0x00000000L;
    /**
     * No constructor applies this default when requestid is null.
     */
    public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;

    @ProtoField(type=Message.Datatype.BYTES, tag=1)
    public final ByteString requestid;

    public RequestGetSavedThreads(ByteString reqId) {
        this(new Builder(), reqId);
    }

    RequestGetSavedThreads(Builder builder, ByteString reqId) {
        super(builder);
        requestid = reqId;
    }

    RequestGetSavedThreads(Builder requestGetSavedThreads) {
        this(requestGetSavedThreads, requestGetSavedThreads.requestid);
    }

    @Override
    public final boolean equals(Object obj){
        boolean result;
        if(obj == this){
            result = true;
        } else
        if(!(obj instanceof RequestGetSavedThreads)){
            result = false;
        } else {
            // Equality depends only on requestid, compared by value through ByteString's equals.
            result = equals(requestid, ((RequestGetSavedThreads)obj).requestid);
        }
        return result;
    }

    @Override
    public final int hashCode(){
        int result;
        int cached;
        cached = hashCode;
        if(cached != 0){
            return cached;
        }
        if(requestid != null){
            // The result is the ByteString's own hash. A null requestid yields 0, which the cache
            // cannot tell apart from an empty cache, so it is recomputed on each call.
            result = requestid.hashCode();
        } else {
            result = 0;
        }
        hashCode = result;
        return result;
    }

    public static final class Builder extends Message.Builder<RequestGetSavedThreads> {
        public ByteString requestid;

        public Builder() {
        }

        /**
         * Passes the message to the base builder, then copies requestid when the message is
         * non-null.
         */
        public Builder(RequestGetSavedThreads message) {
            super(message);
            if (message != null) {
                this.requestid = message.requestid;
            }
        }

        public final Builder requestid(ByteString requestid) {
            this.requestid = requestid;
            return this;
        }

        @Override
        public final RequestGetSavedThreads build() {
            // Each call creates a new message from the builder's current requestid.
            return new RequestGetSavedThreads(this);
        }
    }
}
