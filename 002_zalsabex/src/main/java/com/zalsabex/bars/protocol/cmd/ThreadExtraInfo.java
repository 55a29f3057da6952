/*
 * Immutable Wire message with a title and a repeated Attachment field, built through
 * ThreadExtraInfo$Builder. equals compares both fields and hashCode caches its result.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ThreadExtraInfo extends Message {

    public static final String DEFAULT_TITLE = "";

    public static final List<Attachment> DEFAULT_ATTACHMENTS = Collections.emptyList();

    @ProtoField(tag=1, type=Message.Datatype.STRING)
    public final String title;

    @ProtoField(tag=2, label=Message.Label.REPEATED)
    public final List<Attachment> attachments;

    ThreadExtraInfo(ThreadExtraInfo$Builder builder) {
        super(builder);
        this.title = builder.title;
        // The list is passed through the inherited immutableCopyOf helper rather than stored as
        // the builder holds it, while title is assigned directly.
        this.attachments = immutableCopyOf(builder.attachments);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof ThreadExtraInfo))
            return false;
        ThreadExtraInfo msg = (ThreadExtraInfo) obj;
        return equals(title, msg.title) && equals(attachments, msg.attachments);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Zero marks the cache as empty. Example: title null and an empty attachments list gives
        // 0*37 + 1 = 1, since an empty java.util.List hashes to 1.
        if (result == 0) {
            result = title != null ? title.hashCode() : 0;
            result = result * 37 + (attachments != null ? attachments.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
