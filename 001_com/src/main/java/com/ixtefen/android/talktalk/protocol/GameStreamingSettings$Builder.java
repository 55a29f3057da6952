package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class GameStreamingSettings$Builder extends Message.Builder<GameStreamingSettings> {
    public Boolean SyncMicAudio;

    public GameStreamingSettings$Builder() {
    }

    public GameStreamingSettings$Builder(GameStreamingSettings message) {
        super(message);
        if (message != null) {
            this.SyncMicAudio = message.SyncMicAudio;
        }
    }

    public final GameStreamingSettings$Builder SyncMicAudio(Boolean SyncMicAudio) {
        this.SyncMicAudio = SyncMicAudio;
        return this;
    }

    @Override
    public final GameStreamingSettings build() {
        return new GameStreamingSettings(this);
    }
}
