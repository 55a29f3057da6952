package com.veltenex.orm.main;

/**
 * The unread count table (BBUnreadCountInfo, one count per session key). The counts the program
 * reads are kept by com.veltenex.media.UnreadManager; the table is cleared with the other DAOs.
 */
public final class UnreadCountManager {
    final UserDatabase manager;

    public UnreadCountManager(UserDatabase database) {
        this.manager = database;
    }
}
