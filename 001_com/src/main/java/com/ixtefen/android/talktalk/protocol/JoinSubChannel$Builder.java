/*
 * Mutable builder for the sub-channel join message. Each setter stores its field and returns the
 * builder for chaining. build checks the required fields and then passes itself to the message's
 * builder constructor, which copies the four fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class JoinSubChannel$Builder extends Message.Builder<JoinSubChannel> {

    public Integer SubChannelId;
    public String Password;
    public Integer Version;
    public Integer Cookie;

    public JoinSubChannel$Builder() {}

    /**
     * Copy constructor. With a null argument the fields stay null, and only the base constructor
     * sees the null.
     */
    public JoinSubChannel$Builder(JoinSubChannel joinSubChannel) {
        super(joinSubChannel);
        if(joinSubChannel != null) {
            this.SubChannelId = joinSubChannel.SubChannelId;
            this.Password = joinSubChannel.Password;
            this.Version = joinSubChannel.Version;
            this.Cookie = joinSubChannel.Cookie;
        }
    }

    public final JoinSubChannel$Builder SubChannelId(Integer SubChannelId) {
        this.SubChannelId = SubChannelId;
        return this;
    }

    public final JoinSubChannel$Builder Password(String Password) {
        this.Password = Password;
        return this;
    }

    public final JoinSubChannel$Builder Version(Integer Version) {
        this.Version = Version;
        return this;
    }

    public final JoinSubChannel$Builder Cookie(Integer Cookie) {
        this.Cookie = Cookie;
        return this;
    }

    @Override
    public final JoinSubChannel build() {
        // Runs first, so a missing SubChannelId stops the build before any message exists, since
        // it is the only REQUIRED field.
        this.checkRequiredFields();
        return new JoinSubChannel(this);
    }
}
