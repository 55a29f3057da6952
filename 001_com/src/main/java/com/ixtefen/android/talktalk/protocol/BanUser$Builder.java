/*
 * Collects the six values of a BanUser one setter at a time and turns them into an immutable
 * message in build(). Each setter returns the builder so calls can be chained. The copy
 * constructor seeds the builder from an existing message, so a caller can change one field and
 * rebuild.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class BanUser$Builder extends Message.Builder<BanUser> {
    public Integer BanType;
    public String Memo;
    public Integer Duration;
    public Integer SubChannelId;
    public Integer UserId;
    public String Reason;

    public BanUser$Builder() {
    }

    /**
     * Copies every declared field of message. A null message returns right after super(message),
     * which leaves all six fields null and gives an empty builder.
     */
    public BanUser$Builder(BanUser message) {
        super(message);
        if (message == null) {
            return;
        }
        this.UserId = message.UserId;
        this.BanType = message.BanType;
        this.Duration = message.Duration;
        this.Reason = message.Reason;
        this.Memo = message.Memo;
        this.SubChannelId = message.SubChannelId;
    }

    public final BanUser$Builder UserId(Integer UserId) {
        this.UserId = UserId;
        return this;
    }

    public final BanUser$Builder BanType(Integer BanType) {
        this.BanType = BanType;
        return this;
    }

    public final BanUser$Builder Duration(Integer Duration) {
        this.Duration = Duration;
        return this;
    }

    public final BanUser$Builder Reason(String Reason) {
        this.Reason = Reason;
        return this;
    }

    public final BanUser$Builder Memo(String Memo) {
        this.Memo = Memo;
        return this;
    }

    public final BanUser$Builder SubChannelId(Integer SubChannelId) {
        this.SubChannelId = SubChannelId;
        return this;
    }

    @Override
    public final BanUser build() {
        // The required-field check runs before construction, so a builder still missing UserId,
        // BanType, Duration or Reason never reaches the BanUser constructor. Memo and SubChannelId
        // may stay null.
        checkRequiredFields();
        return new BanUser(this);
    }
}
