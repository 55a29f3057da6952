/*
 * Clears the buddy online statuses after a disconnect and, when the active id is nonzero, posts
 * "buddy_online_list" with it; DisconnectTask runs it on the background tasks.
 */
package com.zalsabex.session;

import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.message.PositionEvent;
import com.veltenex.media.ActiveIdHolder;
import com.veltenex.imageloader.buddy.BuddyCache;

final class OnlineListTask implements Runnable
{
    final DisconnectHandler handler;

    OnlineListTask(DisconnectHandler handler)
    {
        this.handler = handler;
    }

    @Override
    public final void run()
    {
        BuddyCache.getInstance().resetOnlineStatus();

        int activeId = ActiveIdHolder.getInstance().getId();

        if (activeId != 0)
        {
            PositionEvent event = new PositionEvent(activeId);
            EventBus2.getInstance().post("buddy_online_list", event);
        }
    }
}
