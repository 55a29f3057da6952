package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;

import com.squareup.wire.ByteString;

/**
 * Builder for SetPostLike; nothing is validated and null is allowed in every field.
 */
public final class SetPostLike$Builder extends Message.Builder<SetPostLike> {

    public ByteString requestid;
    public Long threadid;
    public Long postid;
    public Boolean isremove;
    public Boolean noneednoti;

    public SetPostLike$Builder() {
    }

    /**
     * Copies all five fields so one can be changed before rebuilding.
     */
    public SetPostLike$Builder(SetPostLike message) {
        super(message);
        if (message != null) {
            this.requestid = message.requestid;
            this.threadid = message.threadid;
            this.postid = message.postid;
            this.isremove = message.isremove;
            this.noneednoti = message.noneednoti;
        }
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
    public final SetPostLike build() {
        // Unset fields stay null in the message.
        return new SetPostLike(this);
    }
}
