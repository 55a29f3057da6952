/*
 * Mutable builder for PostComment: setters store the item id, the nested CommentInfo and the
 * request id bytes, and build() checks the required fields before constructing.
 */
package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class PostComment$Builder extends Message.Builder<PostComment> {
    public CommentInfo comment;
    public Long item_id;
    public ByteString request_id;

    public PostComment$Builder() {
    }

    public PostComment$Builder(PostComment message) {
        super(message);
        if (message != null) {
            this.item_id = message.item_id;
            this.comment = message.comment;
            this.request_id = message.request_id;
        }
    }

    public final PostComment$Builder item_id(Long item_id) {
        this.item_id = item_id;
        return this;
    }

    public final PostComment$Builder comment(CommentInfo comment) {
        this.comment = comment;
        return this;
    }

    public final PostComment$Builder request_id(ByteString request_id) {
        this.request_id = request_id;
        return this;
    }

    public final PostComment build() {
        // Both item_id and request_id are REQUIRED in PostComment, so this inherited check covers
        // the two of them before the unchecked constructor runs.
        checkRequiredFields();
        return new PostComment(this);
    }
}
