/*
 * Creates or looks up the ChatSession for one numeric id.
 */
package com.veltenex.chat;

public interface SessionProvider {
    public abstract ChatSession getSession(long sessionId);
}
