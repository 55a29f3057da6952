/*
 * Immutable Wire message wrapping one VideoBroadcastInfo message under tag 1; equality and the
 * hash delegate entirely to that nested message.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class StartVideoBroadcast extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * The REQUIRED label is not enforced by the constructors in this class; they store whatever
     * Info they receive, including null.
     */
    @ProtoField(tag = 1, label = Label.REQUIRED)
    public final VideoBroadcastInfo Info;

    public StartVideoBroadcast(VideoBroadcastInfo info) {
        this(new StartVideoBroadcast$Builder(), info);
    }

    StartVideoBroadcast(StartVideoBroadcast$Builder builder, VideoBroadcastInfo info) {
        super(builder);
        this.Info = info;
    }

    StartVideoBroadcast(StartVideoBroadcast$Builder bdr) {
        this(bdr, bdr.Info);
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof StartVideoBroadcast)) {
            return false;
        }
        return equals(this.Info, ((StartVideoBroadcast) obj).Info);
    }

    public int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        // With Info null the result is 0, which is also the "not yet computed" marker, so that
        // hash is recomputed on each call.
        int result = this.Info != null ? this.Info.hashCode() : 0;
        this.hashCode = result;
        return result;
    }
}
