/*
 * Background Runnable queued by UserLogoffTimeHandler. It stores a user's logoff time as the
 * last-seen value in BuddyCache and posts "buddy_last_seen_update" with the user id.
 */
package com.zalsabex.buddy;

import Auth.S2C.UserLogoffTime;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.imageloader.buddy.BuddyCache;

final class UserLogoffTask implements Runnable
{
    private final UserLogoffTimeHandler owner;
    private final UserLogoffTime userLogoffTime;

    UserLogoffTask(final UserLogoffTimeHandler owner,
            final UserLogoffTime userLogoffTime)
    {
        this.owner = owner;
        this.userLogoffTime = userLogoffTime;
    }

    @Override
    public void run()
    {
        // A missing TimeStamp is stored as 0 rather than skipped.
        final int timestamp = userLogoffTime.TimeStamp != null ? userLogoffTime.TimeStamp.intValue() : 0;
        BuddyCache.getInstance().setLastSeen(userLogoffTime.UserId.intValue(), timestamp);
        
        EventBus2.getInstance().post("buddy_last_seen_update", new BusEvent(userLogoffTime.UserId));
    }
}
