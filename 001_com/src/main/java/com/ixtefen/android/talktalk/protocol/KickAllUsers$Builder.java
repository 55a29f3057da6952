/*
 * Mutable builder for the kick-all message. Chained setters fill the sub-channel id, duration and
 * reason, and build checks the required fields before the message's builder constructor copies
 * them.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class KickAllUsers$Builder extends Message.Builder<KickAllUsers> {

    public Integer SubChannelId;
    public Integer Duration;
    public String Reason;

    public KickAllUsers$Builder() {}

    public KickAllUsers$Builder(KickAllUsers kickAllUsers) {
        super(kickAllUsers);
        if(kickAllUsers != null) {
            this.SubChannelId = kickAllUsers.SubChannelId;
            this.Duration = kickAllUsers.Duration;
            this.Reason = kickAllUsers.Reason;
        }
    }

    public final KickAllUsers$Builder SubChannelId(Integer SubChannelId) {
        this.SubChannelId = SubChannelId;
        return this;
    }

    public final KickAllUsers$Builder Duration(Integer Duration) {
        this.Duration = Duration;
        return this;
    }

    public final KickAllUsers$Builder Reason(String Reason) {
        this.Reason = Reason;
        return this;
    }

    @Override
    public final KickAllUsers build() {
        // Duration is the only REQUIRED field, so leaving it null fails the build even though the
        // message declares a default of 5.
        this.checkRequiredFields();
        return new KickAllUsers(this);
    }
}
