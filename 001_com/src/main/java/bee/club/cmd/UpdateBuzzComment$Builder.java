/*
 * Chained builder for UpdateBuzzComment, holding a request id, a club id, 64-bit buzz and comment
 * ids, and a commenttype value. build() runs the library's required-field check before
 * constructing, so building fails unless ClubId, BuzzId, CommentId and commenttype are all set.
 * Only RequestId may stay null.
 */
package bee.club.cmd;

import com.squareup.wire.Message;

public final class UpdateBuzzComment$Builder
        extends Message.Builder<UpdateBuzzComment> {

    public String RequestId;
    public Integer ClubId;
    public Long BuzzId;
    public Long CommentId;
    public Integer commenttype;

    public UpdateBuzzComment$Builder() {}

    /**
     * A builder seeded from an existing message starts with its required fields set. The copy
     * therefore passes build() unless a setter later sets one of them to null.
     */
    public UpdateBuzzComment$Builder(UpdateBuzzComment message) {
        super(message);
        if (message == null) return;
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

    public final UpdateBuzzComment$Builder ClubId(Integer ClubId) {
        this.ClubId = ClubId;
        return this;
    }

    public final UpdateBuzzComment$Builder BuzzId(Long BuzzId) {
        this.BuzzId = BuzzId;
        return this;
    }

    public final UpdateBuzzComment$Builder CommentId(Long CommentId) {
        this.CommentId = CommentId;
        return this;
    }

    public final UpdateBuzzComment$Builder commenttype(Integer commenttype) {
        this.commenttype = commenttype;
        return this;
    }

    @Override
    public final UpdateBuzzComment build() {
        checkRequiredFields();
        return new UpdateBuzzComment(this);
    }

}
