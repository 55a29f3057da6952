/*
 * Immutable Wire message carrying a requestid byte string, a repeated list of ObjectInfo and a
 * needfullcheck flag. It is created only from its builder, and equality and a lazily cached hash
 * cover all three fields.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class RequestObjectInfoEx extends Message {
    /**
     * These defaults are not applied by the constructor; unset scalar fields stay null.
     */
    public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
    public static final List<ObjectInfo> DEFAULT_OBJS = Collections.emptyList();
    public static final Boolean DEFAULT_NEEDFULLCHECK = false;
    @ProtoField(tag = 1, type = Message.Datatype.BYTES)
    public final ByteString requestid;
    /**
     * No datatype is given because the elements are messages; REPEATED makes the field a list.
     */
    @ProtoField(label = Message.Label.REPEATED, tag = 2)
    public final List<ObjectInfo> objs;
    @ProtoField(tag = 3, type = Message.Datatype.BOOL)
    public final Boolean needfullcheck;

    /**
     * immutableCopyOf gives the message its own unmodifiable list, so changing the builder's list
     * afterwards does not alter this message.
     */
    RequestObjectInfoEx(RequestObjectInfoEx$Builder builder) {
        super(builder);
        this.requestid = builder.requestid;
        this.objs = immutableCopyOf(builder.objs);
        this.needfullcheck = builder.needfullcheck;
    }

    /**
     * Matches only another RequestObjectInfoEx whose requestid, objs and needfullcheck are all
     * pairwise equal. The lists compare element by element.
     */
    public final boolean equals(Object other) {
        return other == this ? true : (!(other instanceof RequestObjectInfoEx) ? false : this.equals(this.requestid, ((RequestObjectInfoEx) other).requestid) && this.equals(this.objs, ((RequestObjectInfoEx) other).objs) && this.equals(this.needfullcheck, ((RequestObjectInfoEx) other).needfullcheck));
    }

    /**
     * Combines the fields with a multiplier of 37, with null counting as 0. Example: requestid
     * null, objs empty (List hash 1) and needfullcheck true (hash 1231) give ((0·37+1)·37)·37 +
     * 1231 = 2600. A result of 0 is never cached, so it is recomputed on each call.
     */
    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            int partial = this.requestid != null ? this.requestid.hashCode() : 0;
            partial *= 37;
            partial = (this.objs != null ? this.objs.hashCode() : 0) + partial;
            partial *= 37;
            int last = 0;
            if (this.needfullcheck != null) {
                last = this.needfullcheck.hashCode();
            }

            result = last + partial * 37;
            this.hashCode = result;
        }

        return result;
    }
}
