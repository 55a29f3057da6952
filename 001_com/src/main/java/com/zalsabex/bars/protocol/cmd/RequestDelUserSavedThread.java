/*
 * Immutable wire message that pairs opaque request-id bytes (tag 1) with a 64-bit thread id (tag
 * 2). It is made through its public constructor or its builder, and equality and the cached hash
 * use only these two fields.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import com.squareup.wire.ByteString;

public final class RequestDelUserSavedThread extends Message
{
    private static final long serialVersionUID = 0x00000000L;
    public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
    /**
     * No constructor applies either default, so unset fields stay null.
     */
    public static final Long DEFAULT_THREADID = Long.valueOf(0);

    /**
     * requestid is opaque bytes with the default ByteString.EMPTY, and it is stored without being checked.
     */
    @ProtoField(type=Message.Datatype.BYTES, tag=1)
    public final ByteString requestid;
    @ProtoField(type=Message.Datatype.INT64, tag=2)
    public final Long threadid;

    public RequestDelUserSavedThread(ByteString requestid, Long threadid) {
        this(new RequestDelUserSavedThread$Builder(), requestid, threadid);
    }

    RequestDelUserSavedThread(RequestDelUserSavedThread$Builder builder, ByteString requestid, Long threadid) {
        super(builder);
        this.requestid = requestid;
        this.threadid = threadid;
    }

    RequestDelUserSavedThread(RequestDelUserSavedThread$Builder requestDelUserSavedThread) {
        this(requestDelUserSavedThread, requestDelUserSavedThread.requestid, requestDelUserSavedThread.threadid);
    }

    @Override
    public final boolean equals(Object obj){
        boolean result;
        if(this == obj){
            result = true;
        } else
        if(!(obj instanceof RequestDelUserSavedThread)){
            result = false;
        } else {
            RequestDelUserSavedThread other = (RequestDelUserSavedThread)obj;
            // Compares both fields and lets two nulls match. The byte contents of requestid decide
            // equality, not object identity.
            if(!equals(requestid, other.requestid) || !equals(threadid, other.threadid)){
                result = false;
            } else {
                result = true;
            }
        }
        return result;
    }

    @Override
    public final int hashCode(){
        int result;
        // Returns the cached value when it is nonzero; otherwise the two-step chain below runs and
        // stores its result.
        result = hashCode;
        if(result != 0){
            return result;
        }
        int threadidHash;
        int requestidHash;
        if(requestid != null){
            requestidHash = requestid.hashCode();
        } else {
            requestidHash = 0;
        }
        requestidHash *= 37;
        if(threadid != null){
            threadidHash = threadid.hashCode();
        } else {
            threadidHash = 0;
        }
        // Example: a null requestid and threadid 7 give 0 * 37 = 0, then 0 + 7 = 7. The thread id
        // is added last, so its hash is never multiplied.
        result = requestidHash + threadidHash;
        hashCode = result;
        return result;
    }
}
