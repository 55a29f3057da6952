/*
 * Mutable builder for RequestDelUserSavedThread, holding a request id as bytes and a thread id.
 * The setters chain, and build() passes the builder to the message's package-private constructor,
 * which reads both public fields.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;

import com.squareup.wire.ByteString;

public final class RequestDelUserSavedThread$Builder extends Message.Builder<RequestDelUserSavedThread>
{

    public ByteString requestid;
    public Long threadid;

    public RequestDelUserSavedThread$Builder(){
    }

    /**
     * A null message leaves both fields null; otherwise both are copied by reference.
     */
    public RequestDelUserSavedThread$Builder(RequestDelUserSavedThread requestDelUserSavedThread){
        super(requestDelUserSavedThread);
        if(requestDelUserSavedThread != null){
            requestid = requestDelUserSavedThread.requestid;
            threadid = requestDelUserSavedThread.threadid;
        }
    }

    @Override
    public final RequestDelUserSavedThread build(){
        return new RequestDelUserSavedThread(this);
    }

    public final RequestDelUserSavedThread$Builder requestid(ByteString reqId){
        requestid = reqId;
        return this;
    }

    public final RequestDelUserSavedThread$Builder threadid(Long threadId){
        threadid = threadId;
        return this;
    }
}
