/*
 * Runnable that BuddyManager posts to the main thread to fire the chat UI's unread-changed event
 * with a null payload.
 */
package com.veltenex.media;

import com.veltenex.core.event.ChatUiEvents;

final class BuddySyncTask implements Runnable
{
    final BuddyManager    manager;

    BuddySyncTask(BuddyManager manager)
    {
        this.manager = manager;
    }

    public final void run()
    {
        ChatUiEvents.getInstance().getUnreadChanged().fire((Object) null);
    }
}
