/*
 * Mutable builder for ThreadExtraInfo holding a title and a list of Attachment entries. build()
 * passes the builder to the ThreadExtraInfo constructor.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;

import java.util.List;

public final class ThreadExtraInfo$Builder extends Message.Builder<ThreadExtraInfo> {
    public String title;
    public List<Attachment> attachments;

    public ThreadExtraInfo$Builder() {

    }

    public ThreadExtraInfo$Builder(ThreadExtraInfo message) {
        super(message);
        if (message == null) return;
        title = message.title;
        // Here the list goes through the inherited copyOf helper, while the attachments setter
        // stores the caller's list reference as given.
        attachments = ThreadExtraInfo.copyOf(message.attachments);
    }

    public final ThreadExtraInfo$Builder title(String title) {
        this.title = title;
        return this;
    }

    public final ThreadExtraInfo$Builder attachments(List<Attachment> attachments) {
        this.attachments = attachments;
        return this;
    }

    public final ThreadExtraInfo build() {
        return new ThreadExtraInfo(this);
    }
}
