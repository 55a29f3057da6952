/*
 * Immutable Wire protobuf message returning a user's saved threads, with a request id, repeated
 * UserSavedThread entries under tag 2 and an int32 error code under tag 3. It is built only
 * through ResponseGetSavedThreads$Builder. equals and hashCode combine the same three fields in
 * tag order.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

final public class ResponseGetSavedThreads extends Message {

    public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
    public static final List<UserSavedThread> DEFAULT_THREADS = Collections.emptyList();
    /**
     * These defaults are for readers of the message; the constructor copies builder values
     * unchanged, so unset fields are null.
     */
    public static final Integer DEFAULT_ERROR = 0;

    @ProtoField(tag=1, type=Datatype.BYTES)
    public final ByteString requestid;

    @ProtoField(tag=2, label=Label.REPEATED)
    public final List<UserSavedThread> threads;

    @ProtoField(tag=3, type=Datatype.INT32)
    public final Integer error;

    ResponseGetSavedThreads(ResponseGetSavedThreads$Builder builder) {
        super(builder);
        this.requestid = builder.requestid;
        this.threads = immutableCopyOf(builder.threads);
        this.error = builder.error;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ResponseGetSavedThreads)) return false;
        ResponseGetSavedThreads o = (ResponseGetSavedThreads)other;
        return equals(requestid, o.requestid)
                && equals(threads, o.threads)
                && equals(error, o.error);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Example: requestid and threads null and error 5 give (0*37 + 0)*37 + 5 = 5, which is
        // then cached in the inherited field.
        if (result == 0) {
            result = requestid != null ? requestid.hashCode() : 0;
            result = result * 37 + (threads != null ? threads.hashCode() : 0);
            result = result * 37 + (error != null ? error.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

}
