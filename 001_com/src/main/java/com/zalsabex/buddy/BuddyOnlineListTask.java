/*
 * Background Runnable for BuddyOnlineListHandler that writes the packet's Buddies list into
 * BuddyCache and then posts a null event on "buddy_online_list". Listeners therefore learn only
 * that the list changed, not which user changed.
 */
package com.zalsabex.buddy;

import Auth.Buddy.S2C.BuddyOnlineList;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.imageloader.buddy.BuddyCache;

final class BuddyOnlineListTask implements Runnable
{
    private final BuddyOnlineListHandler owner;
    private final BuddyOnlineList buddyOnlineList;

    BuddyOnlineListTask(final BuddyOnlineListHandler owner,
            final BuddyOnlineList buddyOnlineList)
    {
        this.owner = owner;
        this.buddyOnlineList = buddyOnlineList;
    }

    @Override
    public void run()
    {
        BuddyCache.getInstance().updateOnlineStatus(buddyOnlineList.Buddies);
        EventBus2.getInstance().post("buddy_online_list", (BusEvent) null);
    }
}
