package com.veltenex.media;

/**
 * Receives a callback during logout while the app is in the locked state. Listeners are held
 * weakly.
 */
public interface LogoutListener {
    public void logout();
}
