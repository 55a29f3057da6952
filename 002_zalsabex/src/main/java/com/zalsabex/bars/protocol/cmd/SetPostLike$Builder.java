/*
 * Mutable builder for SetPostLike that gathers a request id, the thread and post ids as Longs, and
 * two Boolean flags. Each setter stores its value, null included, and returns the builder. build()
 * then creates the immutable message from these five fields.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

final public class SetPostLike$Builder extends Message.Builder<SetPostLike> {

    public ByteString requestid;
    public Long threadid;
    public Long postid;
    public Boolean isremove;
    public Boolean noneednoti;

    public SetPostLike$Builder() {
    }

    public SetPostLike$Builder(SetPostLike message) {
        super(message);
        // A null message yields a builder whose five fields are all null, matching the no-argument
        // constructor; otherwise each field is taken over by reference.
        if (message == null) return;
        this.requestid = message.requestid;
        this.threadid = message.threadid;
        this.postid = message.postid;
        this.isremove = message.isremove;
        this.noneednoti = message.noneednoti;
    }

    public final SetPostLike$Builder requestid(ByteString requestid) {
        this.requestid = requestid;
        return this;
    }

    public final SetPostLike$Builder threadid(Long threadid) {
        this.threadid = threadid;
        return this;
    }

    public final SetPostLike$Builder postid(Long postid) {
        this.postid = postid;
        return this;
    }

    public final SetPostLike$Builder isremove(Boolean isremove) {
        this.isremove = isremove;
        return this;
    }

    public final SetPostLike$Builder noneednoti(Boolean noneednoti) {
        this.noneednoti = noneednoti;
        return this;
    }

    @Override
    public SetPostLike build() {
        return new SetPostLike(this);
    }
}
