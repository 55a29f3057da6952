/*
 * Collects the five values of a DeleteBuzzComment request in mutable public fields, either from
 * nothing or copied from an existing message, and turns them into an immutable message through
 * build(). The setters return the builder for chaining and check nothing, so build() is the only
 * place where values are checked.
 */
package bee.club.cmd;

import com.squareup.wire.Message;

public final class DeleteBuzzComment$Builder extends Message.Builder<DeleteBuzzComment> {
    public Long BuzzId;
    public Long CommentId;
    public Integer ClubId;
    public String RequestId;
    public Integer commenttype;

    public DeleteBuzzComment$Builder() {}

    public DeleteBuzzComment$Builder(DeleteBuzzComment deleteBuzzComment) {
        super(deleteBuzzComment);
        // The message reaches the base builder before this null test, but the field copies are
        // skipped for a null source, which leaves every field null as with the no-argument
        // constructor.
        if (deleteBuzzComment != null) {
            this.RequestId = deleteBuzzComment.RequestId;
            this.ClubId = deleteBuzzComment.ClubId;
            this.BuzzId = deleteBuzzComment.BuzzId;
            this.CommentId = deleteBuzzComment.CommentId;
            this.commenttype = deleteBuzzComment.commenttype;
        }
    }

    public final DeleteBuzzComment$Builder RequestId(String str) {
        this.RequestId = str;
        return this;
    }

    public final DeleteBuzzComment$Builder ClubId(Integer num) {
        this.ClubId = num;
        return this;
    }

    public final DeleteBuzzComment$Builder BuzzId(Long l) {
        this.BuzzId = l;
        return this;
    }

    public final DeleteBuzzComment$Builder CommentId(Long l) {
        this.CommentId = l;
        return this;
    }

    public final DeleteBuzzComment$Builder commenttype(Integer num) {
        this.commenttype = num;
        return this;
    }

    public final DeleteBuzzComment build() {
        // This runs before construction, so a builder that lacks ClubId, BuzzId, CommentId or
        // commenttype (the fields the message marks REQUIRED) fails here instead of producing an
        // incomplete message.
        checkRequiredFields();
        return new DeleteBuzzComment(this);
    }
}
