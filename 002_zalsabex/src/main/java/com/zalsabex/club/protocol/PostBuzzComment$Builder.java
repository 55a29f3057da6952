/*
 * Mutable builder for a comment post that holds a request id and a BuzzComment, each set by a
 * chainable setter. build() passes the builder to the PostBuzzComment constructor, and fields left
 * unset stay null.
 */
package com.zalsabex.club.protocol;

import PBData.bee_club_db.BuzzComment;

import com.squareup.wire.Message;

public final class PostBuzzComment$Builder extends Message.Builder<PostBuzzComment> {

    public String RequestId;
    public BuzzComment BuzzComment;

    public PostBuzzComment$Builder() {
    }

    public PostBuzzComment$Builder(PostBuzzComment message) {
        super(message);
        // Guards the field reads, so a null source leaves both fields null.
        if (message == null) return;
        this.RequestId = message.RequestId;
        this.BuzzComment = message.BuzzComment;
    }

    public PostBuzzComment$Builder RequestId(String RequestId) {
        this.RequestId = RequestId;
        return this;
    }

    public PostBuzzComment$Builder BuzzComment(BuzzComment BuzzComment) {
        this.BuzzComment = BuzzComment;
        return this;
    }

    @Override
    public PostBuzzComment build() {
        return new PostBuzzComment(this);
    }
}
