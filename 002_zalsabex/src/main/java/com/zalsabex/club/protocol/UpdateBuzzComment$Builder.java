/*
 * Collects the values for an UpdateBuzzComment message. Unlike the unchecked builders beside it,
 * build() refuses to produce a message until the four fields labelled REQUIRED in the message are
 * set. Setters return this for chaining.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

public final class UpdateBuzzComment$Builder
    extends Message.Builder<UpdateBuzzComment> {

    /**
     * RequestId is the only optional field and may stay null through build().
     */
    public String RequestId;
    /**
     * required
     */
    public Integer ClubId;
    /**
     * required
     */
    public Long BuzzId;
    /**
     * required
     */
    public Long CommentId;
    /**
     * required
     */
    public Integer commenttype;

    public UpdateBuzzComment$Builder() {

    }

    /**
     * Copies all five fields so a message can be edited and rebuilt. A null message leaves them
     * null, and build() would then fail.
     */
    public UpdateBuzzComment$Builder(UpdateBuzzComment message) {
        super(message);
        if (message == null) {
            return;
        }
        this.RequestId = message.RequestId;
        this.ClubId = message.ClubId;
        this.BuzzId = message.BuzzId;
        this.CommentId = message.CommentId;
        this.commenttype = message.commenttype;
    }

    public final UpdateBuzzComment$Builder RequestId(String RequestId) {
        this.RequestId = RequestId;
        return this;
    }

    /**
     * required
     */
    public final UpdateBuzzComment$Builder ClubId(Integer ClubId) {
        this.ClubId = ClubId;
        return this;
    }

    /**
     * required
     */
    public final UpdateBuzzComment$Builder BuzzId(Long BuzzId) {
        this.BuzzId = BuzzId;
        return this;
    }

    /**
     * required
     */
    public final UpdateBuzzComment$Builder CommentId(Long CommentId) {
        this.CommentId = CommentId;
        return this;
    }

    /**
     * required
     */
    public final UpdateBuzzComment$Builder commenttype(Integer commenttype) {
        this.commenttype = commenttype;
        return this;
    }

    @Override
    public final UpdateBuzzComment build() {
        // checkRequiredFields throws when ClubId, BuzzId, CommentId or commenttype is still null.
        // The message is constructed only after that check passes, so a built instance never lacks
        // them.
        checkRequiredFields();
        return new UpdateBuzzComment(this);
    }

}
