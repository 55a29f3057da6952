/*
 * Immutable Wire protobuf message with one optional boolean, SyncMicAudio (tag 1). The public
 * constructor and the builder-based constructor both end in the constructor that stores it. equals
 * compares only that field, and hashCode caches its Boolean hash.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GameStreamingSettings extends Message {

    /**
     * The true default is not applied here; an unset SyncMicAudio stays null, so code reading it
     * must fall back to this constant.
     */
    public static final Boolean DEFAULT_SYNCMICAUDIO = true;
    private static final long serialVersionUID = 0L;
    @ProtoField(
            tag = 1,
            type = Message.Datatype.BOOL
    )
    public final Boolean SyncMicAudio;

    public GameStreamingSettings(Boolean SyncMicAudio) {
        this(new GameStreamingSettings$Builder(), SyncMicAudio);
    }

    GameStreamingSettings(GameStreamingSettings$Builder builder, Boolean SyncMicAudio) {
        super(builder);
        this.SyncMicAudio = SyncMicAudio;
    }

    /**
     * The builder constructor is private; super(builder) hands the builder to the Wire base class,
     * which also carries over any unknown fields the builder holds.
     */
    GameStreamingSettings(GameStreamingSettings$Builder builder) {
        this(builder, builder.SyncMicAudio);
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof GameStreamingSettings)) {
            return false;
        } else {
            GameStreamingSettings o = (GameStreamingSettings) other;
            return equals(this.SyncMicAudio, o.SyncMicAudio);
        }
    }

    public final int hashCode() {
        int result = this.hashCode;
        // A null field hashes to 0 and so is recomputed on each call, while true and false give
        // 1231 and 1237.
        if (result == 0) {
            result = this.SyncMicAudio != null ? this.SyncMicAudio.hashCode() : 0;
            this.hashCode = result;
        }

        return result;
    }
}
