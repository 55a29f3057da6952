/*
 * Chained setters collect the request id and thread id for a UserSaveThread message. Then build
 * passes the builder itself to the message constructor, which reads both fields.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class UserSaveThread$Builder extends Message.Builder<UserSaveThread>
{
    public ByteString requestid;
    public Long threadid;

    public UserSaveThread$Builder()
    {
    }

    /**
     * Starts from an existing message's values. With a null message nothing is copied and both
     * fields stay null.
     */
    public UserSaveThread$Builder(UserSaveThread thread)
    {
        super(thread);
        if (thread != null)
        {
            this.requestid = thread.requestid;
            this.threadid = thread.threadid;
        }
    }

    public final UserSaveThread$Builder requestid(ByteString requestid)
    {
        this.requestid = requestid;
        return this;
    }

    public final UserSaveThread$Builder threadid(Long threadid)
    {
        this.threadid = threadid;
        return this;
    }

    @Override
    public final UserSaveThread build()
    {
        return new UserSaveThread(this);
    }
}
