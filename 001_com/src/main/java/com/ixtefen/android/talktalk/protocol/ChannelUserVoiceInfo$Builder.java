/*
 * Collects a channel user's voice fields in mutable public slots, and build turns them into an
 * immutable ChannelUserVoiceInfo. Each setter stores its argument and returns the same builder, so
 * calls can be chained. build checks the required fields first, then passes this builder to the
 * message's package-private constructor, which reads the slots.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class ChannelUserVoiceInfo$Builder extends Message.Builder<ChannelUserVoiceInfo> {

    public Integer UserId;
    public String Name;
    public Integer UserType;
    public Integer ClientType;
    public String NickName;
    public Integer Option;
    public Integer VoiceStatus;

    public ChannelUserVoiceInfo$Builder() {
    }

    /**
     * Seeds the builder from an existing message so a copy can be edited; a null message leaves
     * every slot null.
     */
    public ChannelUserVoiceInfo$Builder(ChannelUserVoiceInfo message) {
        super(message);
        if (message == null) return;
        this.UserId = message.UserId;
        this.Name = message.Name;
        this.UserType = message.UserType;
        this.ClientType = message.ClientType;
        this.NickName = message.NickName;
        this.Option = message.Option;
        this.VoiceStatus = message.VoiceStatus;
    }

    public final ChannelUserVoiceInfo$Builder UserId(Integer UserId) {
        this.UserId = UserId;
        return this;
    }

    public final ChannelUserVoiceInfo$Builder Name(String Name) {
        this.Name = Name;
        return this;
    }

    public final ChannelUserVoiceInfo$Builder UserType(Integer UserType) {
        this.UserType = UserType;
        return this;
    }

    public final ChannelUserVoiceInfo$Builder ClientType(Integer ClientType) {
        this.ClientType = ClientType;
        return this;
    }

    public final ChannelUserVoiceInfo$Builder NickName(String NickName) {
        this.NickName = NickName;
        return this;
    }

    public final ChannelUserVoiceInfo$Builder Option(Integer Option) {
        this.Option = Option;
        return this;
    }

    public final ChannelUserVoiceInfo$Builder VoiceStatus(Integer VoiceStatus) {
        this.VoiceStatus = VoiceStatus;
        return this;
    }

    /**
     * Throws if UserId or Name, the two fields marked required on the message, is still null.
     * Optional slots may stay null and are stored as null, not as the DEFAULT_ values.
     */
    @Override
    public final ChannelUserVoiceInfo build() {
        checkRequiredFields();
        return new ChannelUserVoiceInfo(this);
    }
}
