/*
 * Mutable builder for GetBuzzCommentSimple. Callers set a request id, a club id and a list of buzz
 * ids through chained setters. build() then passes this builder to the message's package-private
 * constructor, which reads the public fields. A builder can also start from an existing message to
 * produce an edited copy.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

import java.util.List;

public final class GetBuzzCommentSimple$Builder extends Message.Builder<GetBuzzCommentSimple>
{
    public String    RequestId;
    public Integer   ClubId;
    public List<Long> BuzzIds;

    public GetBuzzCommentSimple$Builder() {
    }

    public GetBuzzCommentSimple$Builder(final GetBuzzCommentSimple message) {
        super(message);
        if (message != null) {
            this.RequestId = message.RequestId;
            this.ClubId = message.ClubId;
            // The list is copied into a new ArrayList so later edits on this builder don't touch
            // the source message's list; a null list stays null.
            this.BuzzIds = (message.BuzzIds == null ? null : new java.util.ArrayList<>(message.BuzzIds));
        }
    }
    
    public final GetBuzzCommentSimple$Builder RequestId(final String requestId) {
        this.RequestId = requestId;
        return this;
    }
    
    public final GetBuzzCommentSimple$Builder ClubId(final Integer clubId) {
        this.ClubId = clubId;
        return this;
    }
    
    public final GetBuzzCommentSimple$Builder BuzzIds(final List<Long> buzzIds) {
        // checkForNulls from Wire's builder base rejects lists that hold null elements before they
        // are stored.
        this.BuzzIds = checkForNulls(buzzIds);
        return this;
    }
    

    @Override
    public final GetBuzzCommentSimple build() {
        return new GetBuzzCommentSimple(this);
    }
}
