package com.veltenex.media;

/** The unread counts as the callers of another version name {@link UnreadManager}. */
public final class UnreadCounter extends UnreadManager {

    private UnreadCounter() {
    }
}
