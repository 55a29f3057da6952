/*
 * An immutable Wire message with a title string (tag 1) and a repeated list of Attachment messages
 * (tag 2). The constructor stores the list through immutableCopyOf, while the builder holds a
 * plain list. Builder(message) copies the message's list into a new ArrayList so it can be edited
 * before build() hands it back to the constructor.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ThreadExtraInfo extends Message {

    public static final String DEFAULT_TITLE = "";
    private static final long serialVersionUID = 0L;
    /**
     * A shared empty list declared as the default for the repeated field; the constructors do not
     * apply it.
     */
    public static final List<Attachment> DEFAULT_ATTACHMENTS = Collections.emptyList();

    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String title;

    @ProtoField(tag = 2, label = Label.REPEATED)
    public final List<Attachment> attachments;

    public ThreadExtraInfo(String title, List<Attachment> attachments) {
        this(new Builder(), title, attachments);
    }

    ThreadExtraInfo(Builder builder, String title, List<Attachment> attachments) {
        super(builder);
        this.title = title;
        // The list is stored through immutableCopyOf rather than as the caller's own reference.
        this.attachments = immutableCopyOf(attachments);
    }

    ThreadExtraInfo(Builder builder) {
        this(builder, builder.title, builder.attachments);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ThreadExtraInfo)) return false;
        ThreadExtraInfo o = (ThreadExtraInfo) other;
        return equals(title, o.title)
                && equals(attachments, o.attachments);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = title != null ? title.hashCode() : 0;
            // A null list contributes 1 rather than 0, unlike the title. Example: a null title
            // with a null list gives 0*37 + 1 = 1, and a null title with an empty list gives the
            // same 1, since an empty List hashes to 1.
            result = result * 37 + (attachments != null ? attachments.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ThreadExtraInfo> {


        public String title;
        public List<Attachment> attachments;

        public Builder() {
        }

        public Builder(ThreadExtraInfo message) {
            super(message);
            if (message != null) {
                this.title = message.title;
                // A fresh ArrayList gives the builder its own editable list; a null list stays
                // null.
                this.attachments = (message.attachments == null ? null : new java.util.ArrayList<>(message.attachments));
            }
        }

        public final Builder title(String title) {
            this.title = title;
            return this;
        }

        public final Builder attachments(List<Attachment> attachments) {
            // checkForNulls rejects a list that contains null elements before the list is stored.
            this.attachments = checkForNulls(attachments);
            return this;
        }

        @Override
        public final ThreadExtraInfo build() {
            return new ThreadExtraInfo(this);
        }
    }
}
