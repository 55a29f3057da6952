/*
 * Handles an ownership-transfer system event for the user named first in UserIds. For that user it
 * refreshes local limits and writes the new owner id into the club record. When the event carries
 * a version newer than the stored one, it requests the club info again. The notification goes only
 * to that user and is skipped while the club home activity shows tab 1.
 */
package com.zalsabex.club.logic.processor.sysevent;

import android.app.Activity;

import com.zalsabex.club.data.BTClubEvent;
import com.zalsabex.club.logic.processor.SystemEventProcessor;
import com.zalsabex.club.network.club.ClubGetInfoRequest;
import com.zalsabex.club.network.club.ClubLimitRequest;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubInfo;
import com.zalsabex.club.orm.bean.DBSystemEvent;
import com.zalsabex.club.orm.dao.ClubInfoDao;
import com.zalsabex.club.protocol.ClubSysEvent;
import com.zalsabex.club.ui.home.BTClubHomeActivity;
import com.zalsabex.club.util.ClubNotification;
import com.veltenex.media.LogoutManager;
import com.veltenex.manager.UserSession;

public class ClubNewOwnerEventProcessor extends SystemEventProcessor {
    @Override
    public void process(ClubSysEvent sysEvent) {
        super.process(sysEvent);

        // Only the first id in UserIds is checked.
        if(sysEvent.UserIds == null || sysEvent.UserIds.isEmpty() ||
                sysEvent.UserIds.get(0) != UserSession.getInstance()
                        .getUserId()) {
            return;
        }

        //Update local limits
        ClubLimitRequest req = new ClubLimitRequest();
        req.start();

        //Update DB owner
        ClubInfoDao dbClubDb =
            DatabaseManager.getInstance().getClubInfoDao();
        DBClubInfo dbClub =
            dbClubDb.getOrCreate(sysEvent.ClubId);
        dbClub.setOwnerId(sysEvent.UserIds.get(0));
        dbClubDb.save(dbClub);

        // A null Version skips the refresh. For example, stored 4 and event 5 sends the request,
        // while stored 5 and event 5 does not.
        if(sysEvent.Version != null && dbClub.getVersion() < sysEvent.Version){
            ClubGetInfoRequest r = new ClubGetInfoRequest(sysEvent.ClubId);
            r.start();
        }

    }

    @Override
    protected void showNotification(ClubSysEvent sysEvent, DBSystemEvent dbSystemEvent) {
        if(sysEvent.UserIds == null || sysEvent.UserIds.isEmpty() ||
                sysEvent.UserIds.get(0) != UserSession.getInstance().getUserId()) {
            return;
        }
        // instanceof is false for a null activity, so the notification is still shown when there
        // is no current screen.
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
