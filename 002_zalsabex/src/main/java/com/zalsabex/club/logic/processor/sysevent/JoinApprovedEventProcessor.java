/*
 * Handles approval of a club join request. When the first id in UserIds is the current user, it
 * removes the pending join request from local storage, refreshes local limits and posts
 * CLUB_JOIN_REQUEST_DONE_APPROVED. The notification applies the same user check and is skipped
 * while the club home activity is on tab 1.
 */
package com.zalsabex.club.logic.processor.sysevent;

import android.app.Activity;

import com.zalsabex.club.data.BTClubEvent;
import com.zalsabex.club.logic.processor.SystemEventProcessor;
import com.zalsabex.club.network.club.ClubLimitRequest;
import com.zalsabex.club.orm.LocalClubStorage;
import com.zalsabex.club.orm.bean.DBSystemEvent;
import com.zalsabex.club.protocol.ClubSysEvent;
import com.zalsabex.club.ui.home.BTClubHomeActivity;
import com.zalsabex.club.util.ClubNotification;
import com.veltenex.media.LogoutManager;
import com.veltenex.manager.UserSession;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;

public class JoinApprovedEventProcessor extends SystemEventProcessor {

    @Override
    public void process(ClubSysEvent sysEvent) {
        // Runs only for the user whose request was approved, the first of UserIds.
        super.process(sysEvent);
        if (sysEvent.UserIds.isEmpty() || sysEvent.UserIds.get(0) != UserSession.getInstance().getUserId()) {
            return;
        }

        // The pending request is cleared before the approved event is posted.
        LocalClubStorage.getInstance().removeClubJoinRequest(sysEvent.ClubId);
        
        //Update local limits
        ClubLimitRequest req = new ClubLimitRequest();
        req.start();

        EventBus2.getInstance().post("CLUB_JOIN_REQUEST_DONE_APPROVED", new BusEvent());

    }
    
    @Override
    protected void showNotification(ClubSysEvent sysEvent, DBSystemEvent dbSystemEvent) {
        if (sysEvent.UserIds.isEmpty() || sysEvent.UserIds.get(0) != UserSession.getInstance().getUserId()) {
            return;
        }
        
        // A null current activity fails instanceof, so the notification is still shown in that
        // case.
        Activity host = LogoutManager.getInstance().getCurrentActivity();
        
        if (host instanceof BTClubHomeActivity) {
            if (((BTClubHomeActivity) host).getCurrentTab() == 1) {
                return;
            }
        }
        BTClubEvent event = BTClubEvent.newEvent(dbSystemEvent);
        ClubNotification.showNotification(event, null);
    }

}
