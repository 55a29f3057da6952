/*
 * Applies one buddy's online status change. The user is looked up in BuddyCache and its status is
 * set from the packet's enum. A buddy who is offline after the change gets the current seconds as
 * its last-seen time. A PositionEvent carrying the user id is then posted on "buddy_online_list",
 * the same topic on which BuddyOnlineListTask posts a null event for whole-list refreshes.
 */
package com.zalsabex.buddy;

import Auth.Buddy.S2C.BuddyOnline;
import Auth.Buddy.S2C.UserStatusInfo;

import com.veltenex.bean.BBBuddyIdInfo;
import com.veltenex.media.MessageParser;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.message.PositionEvent;
import com.veltenex.imageloader.buddy.BuddyCache;
import com.veltenex.protocol.SimplePacketHandler;
import com.veltenex.util.AppLog;
import com.veltenex.util.TimeUtils;

public final class BuddyOnlineHandler extends SimplePacketHandler
{
    @Override
    protected void handleData(final byte[] data, final int length)
    {
        final BuddyOnline buddyOnline = MessageParser.wire.parseFrom(data, 0, length,
                BuddyOnline.class);
        AppLog.debug("Buddy BuddyOnline ok:%s", buddyOnline);

        final BBBuddyIdInfo buddy = BuddyCache.getInstance().getBuddy(
                buddyOnline.UserId.intValue());
        // Unknown users are logged and dropped without posting any event.
        if (buddy == null)
        {
            AppLog.error("no such buddy:%d", buddyOnline.UserId);
            return;
        }
        
        buddy.setOnlineStatus(UserStatusInfo.intFromEnum(buddyOnline.Status.Status));
        
        if(buddy.isOffline()){
        	buddy.setLastSeen(TimeUtils.getCurrentSeconds());
        }
        
        final PositionEvent positionEvent = new PositionEvent(buddyOnline.UserId);
        EventBus2.getInstance().post(
        		"buddy_online_list", positionEvent);
    }

    @Override
    public int getId2()
    {
        return 115;
    }
}
