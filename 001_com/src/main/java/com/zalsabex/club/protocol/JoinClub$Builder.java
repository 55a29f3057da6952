package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

/**
 * Mutable builder for JoinClub; fields are public and left unvalidated.
 */
public final class JoinClub$Builder extends Message.Builder<JoinClub>
{
    public String  RequestId;
    public Integer ClubId;
    public String  Comment;
    public Double  Distance;
    
    public JoinClub$Builder() {
    }
    
    /**
     * The builder starts from an existing message; with a null message every field stays null.
     */
    public JoinClub$Builder(final JoinClub message) {
        super(message);
        if (message != null) {
            this.RequestId = message.RequestId;
            this.ClubId = message.ClubId;
            this.Comment = message.Comment;
            this.Distance = message.Distance;
        }
    }
    
    public final JoinClub$Builder RequestId(final String requestId) {
        this.RequestId = requestId;
        return this;
    }
    
    public final JoinClub$Builder ClubId(final Integer clubId) {
        this.ClubId = clubId;
        return this;
    }
    
    public final JoinClub$Builder Comment(final String comment) {
        this.Comment = comment;
        return this;
    }
    
    /**
     * Any Double is accepted, including negative values or NaN, since no range is checked.
     */
    public final JoinClub$Builder Distance(final Double distance) {
        this.Distance = distance;
        return this;
    }
    
    @Override
    public final JoinClub build() {
        return new JoinClub(this);
    }
}
