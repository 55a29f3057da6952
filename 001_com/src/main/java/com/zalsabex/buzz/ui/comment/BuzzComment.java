package com.zalsabex.buzz.ui.comment;

/**
 * One comment of a buzz post as the comment list shows it: who wrote it, whom it replies to (-1
 * for no one) and its text.
 */
public class BuzzComment {

    public long id;
    public int userId;
    public int replyToUserId;
    public String content;

    public BuzzComment(long id, int userId, int replyToUserId, String content) {
        this.id = id;
        this.userId = userId;
        this.replyToUserId = replyToUserId;
        this.content = content;
    }

    public BuzzComment(long id, int userId, String content) {
        this(id, userId, -1, content);
    }
}
