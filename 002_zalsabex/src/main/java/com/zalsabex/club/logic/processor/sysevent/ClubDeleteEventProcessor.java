/*
 * Applies a delete system event. The club record gets state 4, and when its owner is the current
 * user the audit record gets state 4 as well. A limit request then refreshes local limits, and
 * CLUB_STATE_CHANGE is posted with the club id. The notification is suppressed for the user who
 * carried out the deletion.
 */
package com.zalsabex.club.logic.processor.sysevent;

import com.zalsabex.club.logic.processor.SystemEventProcessor;
import com.zalsabex.club.network.club.ClubLimitRequest;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBAuditClubInfo;
import com.zalsabex.club.orm.bean.DBClubInfo;
import com.zalsabex.club.orm.bean.DBSystemEvent;
import com.zalsabex.club.orm.dao.AuditClubInfoDao;
import com.zalsabex.club.orm.dao.ClubInfoDao;
import com.zalsabex.club.protocol.ClubSysEvent;
import com.veltenex.manager.UserSession;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;

public class ClubDeleteEventProcessor extends SystemEventProcessor{
    @Override
    public void process(ClubSysEvent sysEvent) {
        super.process(sysEvent);
        ClubInfoDao clubInfoDao = DatabaseManager.getInstance().getClubInfoDao();
        
        DBClubInfo deletedClub = clubInfoDao.getOrCreate(sysEvent.ClubId);
        
        deletedClub.setState(4);
        clubInfoDao.save(deletedClub);
        
        // Only the owner's audit record is changed; for any other user only the club record is
        // updated.
        if(deletedClub.getOwnerId() == UserSession.getInstance().getUserId()){
            AuditClubInfoDao dao = DatabaseManager.getInstance().getAuditClubInfoDao();
            DBAuditClubInfo club = dao.getOrCreate(sysEvent.ClubId);
            club.setState(4);
            dao.save(club);
        }
        //Update local limits
        ClubLimitRequest req = new ClubLimitRequest();
        req.start();

        // Unlike the other state-change posts in these processors, this event carries the club id.
        EventBus2.getInstance().post("CLUB_STATE_CHANGE", new BusEvent(sysEvent.ClubId));
    }
    
    @Override
    protected void showNotification(ClubSysEvent sysEvent, DBSystemEvent dbSystemEvent) {
        if(sysEvent.OpId != UserSession.getInstance().getUserId()){
            super.showNotification(sysEvent, dbSystemEvent);
        }
    }
}
