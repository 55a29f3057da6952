package com.veltenex.media;

/** The signed-in user's record as the callers of another version name {@link MyUserInfoManager}. */
public final class BlockManager extends MyUserInfoManager {

    private BlockManager() {
    }
}
