/*
 * Runnable that installs the club chat sending queue as the session manager's listener;
 * ClubInitializer posts it to the main thread.
 */
package com.zalsabex.flip;

import com.zalsabex.club.manager.BBClubChatSendingQueue;
import com.veltenex.chat.SessionManager;

final class ClubChatQueueRegistrar implements Runnable {
    final ClubInitializer owner;

    ClubChatQueueRegistrar(final ClubInitializer owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        SessionManager.getInstance().setListener(BBClubChatSendingQueue.getInstance());
    }
}
