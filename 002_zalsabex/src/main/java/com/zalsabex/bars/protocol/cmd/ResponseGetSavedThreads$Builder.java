/*
 * Mutable builder for ResponseGetSavedThreads that holds a request id, a list of UserSavedThread
 * entries and an error code. Setters store values as given and return the builder for chaining,
 * and build() passes the builder to the message constructor.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

import java.util.List;

final public class ResponseGetSavedThreads$Builder extends Message.Builder<ResponseGetSavedThreads> {

    public ByteString requestid;
    public List<UserSavedThread> threads;
    public Integer error;

    public ResponseGetSavedThreads$Builder() {
    }

    public ResponseGetSavedThreads$Builder(ResponseGetSavedThreads message) {
        super(message);
        // With a null message all three fields stay null, as with the no-argument constructor.
        if (message == null) return;
        this.requestid = message.requestid;
        this.threads = ResponseGetSavedThreads.copyOf(message.threads);
        this.error = message.error;
    }

    public final ResponseGetSavedThreads$Builder requestid(ByteString requestid) {
        this.requestid = requestid;
        return this;
    }

    public final ResponseGetSavedThreads$Builder threads(List<UserSavedThread> threads) {
        this.threads = threads;
        return this;
    }

    public final ResponseGetSavedThreads$Builder error(Integer error) {
        this.error = error;
        return this;
    }

    @Override
    public ResponseGetSavedThreads build() {
        return new ResponseGetSavedThreads(this);
    }
}
