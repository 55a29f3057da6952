/*
 * Lazily created singleton that wires club features into shared managers. registerChatQueue and
 * registerClubHome post their registrations to the main thread. registerSessionFactories registers
 * the "discussion" and "club" session providers on the calling thread. The code enforces no order
 * among the three calls.
 */
package com.zalsabex.flip;

import com.veltenex.chat.SessionManager;
import com.veltenex.loop.MainThread;

public final class ClubInitializer {
    private static ClubInitializer instance;

    public static synchronized ClubInitializer getInstance() {
        if (instance == null) {
            instance = new ClubInitializer();
        }
        return instance;
    }

    public final void registerChatQueue() {
        MainThread.getInstance().post(new ClubChatQueueRegistrar(this));
    }

    public final void registerSessionFactories() {
        SessionManager.getInstance().registerProvider("discussion", new DiscussionSessionFactory(this));
        SessionManager.getInstance().registerProvider("club", new ClubSessionFactory(this));
    }

    public final void registerClubHome() {
        MainThread.getInstance().post(new ClubHomeRegistrar(this));
    }
}
