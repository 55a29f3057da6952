package com.veltenex.media;

/** The users' records as the callers of another version name {@link UserInfoManager}. */
public final class ContactManager extends UserInfoManager {

    private ContactManager() {
    }
}
