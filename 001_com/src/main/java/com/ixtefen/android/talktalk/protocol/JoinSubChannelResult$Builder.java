/*
 * Mutable builder for a successful join result. Chained setters fill the sub-channel id, user info
 * and cookie, and build checks the required fields before the message's builder constructor copies
 * them.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class JoinSubChannelResult$Builder extends Message.Builder<JoinSubChannelResult> {

    public Integer SubChannelId;
    public ChannelUserInfo UserInfo;
    public Integer Cookie;

    public JoinSubChannelResult$Builder() {}

    /**
     * Copy constructor; the UserInfo reference is shared with the source message, not duplicated.
     */
    public JoinSubChannelResult$Builder(JoinSubChannelResult joinSubChannelResult) {
        super(joinSubChannelResult);
        if(joinSubChannelResult != null) {
            this.SubChannelId = joinSubChannelResult.SubChannelId;
            this.UserInfo = joinSubChannelResult.UserInfo;
            this.Cookie = joinSubChannelResult.Cookie;
        }
    }

    public final JoinSubChannelResult$Builder SubChannelId(Integer SubChannelId) {
        this.SubChannelId = SubChannelId;
        return this;
    }

    public final JoinSubChannelResult$Builder UserInfo(ChannelUserInfo UserInfo) {
        this.UserInfo = UserInfo;
        return this;
    }

    public final JoinSubChannelResult$Builder Cookie(Integer Cookie) {
        this.Cookie = Cookie;
        return this;
    }

    @Override
    public final JoinSubChannelResult build() {
        // SubChannelId and UserInfo are REQUIRED, so the build fails while either is null.
        this.checkRequiredFields();
        return new JoinSubChannelResult(this);
    }
}
