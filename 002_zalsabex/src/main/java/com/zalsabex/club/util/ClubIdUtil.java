package com.zalsabex.club.util;

import com.veltenex.manager.UserSession;

public class ClubIdUtil {
    public static String getPostId(int clubId, long postId) {
        return clubId + "_" + postId;
    }

    public static String getCommentId(int clubId, long commentId) {
        return clubId + "_" + commentId;
    }

    /**
     * Key for the sharing id: the clubId (high 32 bits) and the current userId (low bits)
     * are combined and XORed with this key.
     */
    private static final long KEY = 0xb06dd4d89abl;

    public static long encryptIdForSharing(int clubId) {
        // The cast to long must happen before the shift; shifting an int by 32 would leave clubId
        // unchanged. The userId is ORed in unmasked, so any bits above 32 would mix into the club
        // id.
        return (((long) clubId << 32) | UserSession.getInstance().getUserId()) ^ KEY;
    }
    
    /**
     * Reverses the XOR and keeps only the high 32 bits, so the userId part is discarded.
     */
    public static int decryptIdFromSharing(long id) {
        long result = (KEY ^ id) >> 32;
        return (int) result;
    }
}
