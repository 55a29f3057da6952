/*
 * Chained setters fill in the user id, thread id, timestamp and status of a UserSavedThread
 * message, and each returns the builder so calls can be strung together. build hands the builder
 * to the message constructor, which copies the four fields.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;

public final class UserSavedThread$Builder extends Message.Builder<UserSavedThread>
{
    public Integer status;
    public Long threadid;
    public Integer timestamp;
    public Integer userid;

    public UserSavedThread$Builder()
    {
    }

    /**
     * Seeds the builder from an existing message so that a copy can be changed field by field. A
     * null message leaves all four fields null.
     */
    public UserSavedThread$Builder(UserSavedThread thread)
    {
        super(thread);
        if (thread != null)
        {
            this.userid = thread.userid;
            this.threadid = thread.threadid;
            this.timestamp = thread.timestamp;
            this.status = thread.status;
        }
    }

    public final UserSavedThread$Builder status(Integer status)
    {
        this.status = status;
        return this;
    }

    public final UserSavedThread$Builder threadid(Long threadid)
    {
        this.threadid = threadid;
        return this;
    }

    public final UserSavedThread$Builder timestamp(Integer timestamp)
    {
        this.timestamp = timestamp;
        return this;
    }

    public final UserSavedThread$Builder userid(Integer userid)
    {
        this.userid = userid;
        return this;
    }

    @Override
    public final UserSavedThread build()
    {
        return new UserSavedThread(this);
    }
}
