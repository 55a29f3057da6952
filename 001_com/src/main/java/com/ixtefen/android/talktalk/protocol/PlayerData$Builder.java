/*
 * Chainable builder for PlayerData holding a user id and name bytes. build() checks the required
 * fields before constructing, so leaving either one null makes build() fail.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ByteString;

public final class PlayerData$Builder extends Message.Builder<PlayerData> {

    public Integer Uid;
    public ByteString Name;

    public PlayerData$Builder() {
    }

    /**
     * A null message leaves both fields null, which build() would then reject.
     */
    public PlayerData$Builder(PlayerData message) {
        super(message);
        if (message != null) {
            this.Uid = message.Uid;
            this.Name = message.Name;
        }
    }

    public final PlayerData$Builder Uid(Integer Uid) {
        this.Uid = Uid;
        return this;
    }

    public final PlayerData$Builder Name(ByteString Name) {
        this.Name = Name;
        return this;
    }

    @Override
    public final PlayerData build() {
        this.checkRequiredFields();
        return new PlayerData(this);
    }
}
