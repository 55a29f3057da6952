/*
 * Collects the user id, IP and MAC of an unban result and turns them into an immutable
 * UnBanUserResult. Each setter returns the builder so calls can be chained, and build() runs even
 * when every field is still null.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class UnBanUserResult$Builder extends Message.Builder<UnBanUserResult> {

    public Integer UserId;
    public Integer IP;
    public String Mac;

    public UnBanUserResult$Builder() {
    }

    /**
     * Seeds the builder from an existing message so a changed copy can be built; a null message
     * leaves all three fields null.
     */
    public UnBanUserResult$Builder(UnBanUserResult result) {
        super(result);
        if(result != null) {
            this.UserId = result.UserId;
            this.IP = result.IP;
            this.Mac = result.Mac;
        }
    }

    public final UnBanUserResult$Builder UserId(Integer UserId) {
        this.UserId = UserId;
        return this;
    }

    public final UnBanUserResult$Builder IP(Integer IP) {
        this.IP = IP;
        return this;
    }

    public final UnBanUserResult$Builder Mac(String Mac) {
        this.Mac = Mac;
        return this;
    }

    @Override  // com.squareup.wire.Message.Builder
    public final UnBanUserResult build() {
        return new UnBanUserResult(this);
    }
}
