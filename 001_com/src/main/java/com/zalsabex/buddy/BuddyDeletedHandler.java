/*
 * Handles a server push that removes buddies. The listed user ids are purged from the buddy cache,
 * the buddy manager, the user database, daily-life items and the request limiter, and then the
 * change is announced. Listeners on "buddy_list_change" receive an IndexedSelection in multiple
 * mode holding the removed ids, and a circle sync is started afterwards. Failures reported for a
 * request are only logged.
 */
package com.zalsabex.buddy;

import Auth.Buddy.S2C.BuddyDeleted;

import com.veltenex.model.RequestId;
import com.veltenex.dailylife.DailyLifeManager;
import com.veltenex.dailylife.DailyLifeRequests;
import com.veltenex.media.MessageParser;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.media.BuddyManager;
import com.veltenex.imageloader.buddy.BuddyCache;
import com.veltenex.imageloader.buddy.BuddyRequestLimiter;
import com.veltenex.core.event.IndexedSelection;
import com.veltenex.protocol.AbstractPacketHandler;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.util.AppLog;

import java.util.List;

public final class BuddyDeletedHandler extends AbstractPacketHandler
{
    @Override
    protected void handlePacket(final byte[] data, final int length)
    {
        final BuddyDeleted params = MessageParser.wire.parseFrom(data, 0, length, BuddyDeleted.class);
        AppLog.debug("BuddyDeleted  ok:%s", params);

        // A null or empty id list means there is nothing to remove, so no store is touched and no
        // event or sync is sent.
        if (params.UserId != null && params.UserId.size() > 0)
        {
            BuddyCache.getInstance().deleteBuddies(params.UserId);
            final List<Integer> buddyIds = params.UserId;
            BuddyManager.getInstance().removeBuddies(buddyIds);
            UserDatabase.getInstance().markBuddiesDeleted(buddyIds, false);
            DailyLifeManager.getInstance().deleteItemsByUserIds(buddyIds);
            
            //after a buddy is deleted, drop its recorded requests
            BuddyRequestLimiter.getInstance().removeRequests(params.UserId);
            
            // The event is posted only after every store above has dropped the ids, so a listener
            // that reads back from those stores already finds them gone.
            final IndexedSelection selection = new IndexedSelection(buddyIds,
                    IndexedSelection.MODE_MULTIPLE);
            final BusEvent event = new BusEvent(selection);
            EventBus2.getInstance().post("buddy_list_change", event);
            
            DailyLifeRequests.getInstance().syncCircles(new RequestId());
        }
    }

    @Override
    protected void onMessage(final String requestId)
    {
        AppLog.error("buddy delete failed request_id = %s", requestId);
    }

    @Override
    public int getId2()
    {
        return 104;
    }

    @Override
    public int getId()
    {
        return getId2();
    }
}
