/*
 * Plain holder pairing a request id with an item id and a comment id, each 0 until set; toString
 * formats them for logging.
 */
package com.zalsabex.buzz.manager;

public class BBBuzzItemCommentResultMapping {
    public long requestId = 0;
    public long itemId = 0;
    public long commentId = 0;
    @Override
    public String toString() {
        return "BBBuzzItemCommentResultMapping{requestId=" + requestId
                + ", commentid=" + commentId
                + ", itemid=" + itemId + "}";
    }

    
}
