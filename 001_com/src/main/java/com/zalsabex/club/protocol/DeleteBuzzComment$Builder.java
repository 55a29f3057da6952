/*
 * Collects the five fields of a DeleteBuzzComment request through chained setters, then build()
 * hands this builder to the message constructor, which reads the fields straight off it. The copy
 * constructor seeds an editable builder from an existing message.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

public final class DeleteBuzzComment$Builder extends Message.Builder<DeleteBuzzComment>
{
    public String RequestId;
    public Integer ClubId;
    public Long BuzzId;
    public Long CommentId;
    public Integer commenttype;

    public DeleteBuzzComment$Builder()
    {
    }

    public DeleteBuzzComment$Builder(DeleteBuzzComment message)
    {
        super(message);
        // A null message leaves every field null, the same state as the no-argument constructor.
        if (message == null) return;
        this.RequestId = message.RequestId;
        this.ClubId = message.ClubId;
        this.BuzzId = message.BuzzId;
        this.CommentId = message.CommentId;
        this.commenttype = message.commenttype;
    }

    public final DeleteBuzzComment$Builder RequestId(String value)
    {
        this.RequestId = value;
        return this;
    }

    public final DeleteBuzzComment$Builder ClubId(Integer value)
    {
        this.ClubId = value;
        return this;
    }

    public final DeleteBuzzComment$Builder BuzzId(Long value)
    {
        this.BuzzId = value;
        return this;
    }

    public final DeleteBuzzComment$Builder CommentId(Long value)
    {
        this.CommentId = value;
        return this;
    }

    public final DeleteBuzzComment$Builder commenttype(Integer value)
    {
        this.commenttype = value;
        return this;
    }

    @Override
    public final DeleteBuzzComment build()
    {
        // Runs before construction, so a builder missing ClubId, BuzzId, CommentId or commenttype
        // fails here instead of yielding a message with a null required field; RequestId may stay
        // null.
        checkRequiredFields();
        return new DeleteBuzzComment(this);
    }
}
