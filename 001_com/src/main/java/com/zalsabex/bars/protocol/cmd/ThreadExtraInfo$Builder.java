package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;

import java.util.List;

/**
 * Builder for ThreadExtraInfo; the attachments list is checked for null elements when set.
 */
public final class ThreadExtraInfo$Builder extends Message.Builder<ThreadExtraInfo> {


    public String title;
    public List<Attachment> attachments;

    public ThreadExtraInfo$Builder() {
    }

    public ThreadExtraInfo$Builder(ThreadExtraInfo message) {
        super(message);
        if (message != null) {
            this.title = message.title;
            // Makes a copy so editing this builder's list leaves the source message unchanged.
            this.attachments = (message.attachments == null ? null : new java.util.ArrayList<>(message.attachments));
        }
    }

    public final ThreadExtraInfo$Builder title(String title) {
        this.title = title;
        return this;
    }

    public final ThreadExtraInfo$Builder attachments(List<Attachment> attachments) {
        // checkForNulls rejects a list that contains null elements.
        this.attachments = checkForNulls(attachments);
        return this;
    }

    @Override
    public final ThreadExtraInfo build() {
        return new ThreadExtraInfo(this);
    }
}
