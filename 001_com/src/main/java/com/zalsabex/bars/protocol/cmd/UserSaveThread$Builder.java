/*
 * Mutable builder for UserSaveThread: chained setters fill requestid and threadid, the copy
 * constructor starts from an existing message (empty if null), and build() snapshots both fields
 * into a new immutable message.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;

import com.squareup.wire.ByteString;

public final class UserSaveThread$Builder extends
        Message.Builder<UserSaveThread> {

    public ByteString requestid;
    public Long threadid;

    public UserSaveThread$Builder() {
    }

    public UserSaveThread$Builder(UserSaveThread message) {
        super(message);
        if (message == null) return;
        this.requestid = message.requestid;
        this.threadid = message.threadid;
    }

    /**
     * Setters accept null, which leaves that field unset in the built message.
     */
    public final UserSaveThread$Builder requestid(ByteString requestid) {
        this.requestid = requestid;
        return this;
    }

    public final UserSaveThread$Builder threadid(Long threadid) {
        this.threadid = threadid;
        return this;
    }

    @Override
    public final UserSaveThread build() {
        return new UserSaveThread(this);
    }
}
