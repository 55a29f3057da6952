/*
 * Collects field values for a FollowUserNotifyResponse through chained setters and turns them into
 * the immutable message in build(). Each setter only stores its value and returns this builder, so
 * the setters can be called in any order.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class FollowUserNotifyResponse$Builder extends Message.Builder<FollowUserNotifyResponse> {

    public Integer UserId;
    public Integer Res;
    public Integer NotifyUserNum;


    public FollowUserNotifyResponse$Builder() {
    }

    public FollowUserNotifyResponse$Builder(FollowUserNotifyResponse message) {
        super(message);
        if (message != null) {
            this.UserId = message.UserId;
            this.Res = message.Res;
            this.NotifyUserNum = message.NotifyUserNum;
        }


    }

    public final FollowUserNotifyResponse$Builder UserId(Integer UserId) {
        this.UserId = UserId;
        return this;
    }

    public final FollowUserNotifyResponse$Builder Res(Integer Res) {
        this.Res = Res;
        return this;
    }

    public final FollowUserNotifyResponse$Builder NotifyUserNum(Integer NotifyUserNum) {
        this.NotifyUserNum = NotifyUserNum;
        return this;
    }

    /**
     * checkRequiredFields comes first, so Wire throws before construction when the required UserId
     * is still null.
     */
    public final FollowUserNotifyResponse build() {
        this.checkRequiredFields();
        return new FollowUserNotifyResponse(this);
    }
}
