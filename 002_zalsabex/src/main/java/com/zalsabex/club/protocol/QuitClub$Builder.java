/*
 * Mutable builder for a leave-club request that holds a request id and an Integer club id, each
 * set through a chainable setter. build() passes the builder to the QuitClub constructor without
 * any checks.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

public final class QuitClub$Builder extends Message.Builder<QuitClub> {

    public String RequestId;
    public Integer ClubId;

    public QuitClub$Builder() {
    }

    public QuitClub$Builder(QuitClub message) {
        super(message);
        if (message == null) return;
        this.RequestId = message.RequestId;
        this.ClubId = message.ClubId;
    }

    public QuitClub$Builder RequestId(String RequestId) {
        this.RequestId = RequestId;
        return this;
    }

    public QuitClub$Builder ClubId(Integer ClubId) {
        this.ClubId = ClubId;
        return this;
    }

    @Override
    public QuitClub build() {
        return new QuitClub(this);
    }
}
