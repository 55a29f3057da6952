/*
 * Applies an update-submission system event by moving the audit record to state 2 and posting
 * CLUB_STATE_CHANGE.
 */
package com.zalsabex.club.logic.processor.sysevent;

import com.zalsabex.club.logic.processor.SystemEventProcessor;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBAuditClubInfo;
import com.zalsabex.club.orm.dao.AuditClubInfoDao;
import com.zalsabex.club.protocol.ClubSysEvent;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;

public class ClubUpdateSubmitedEventProcessor extends SystemEventProcessor {
    @Override
    public void process(ClubSysEvent sysEvent) {
        super.process(sysEvent);
        AuditClubInfoDao dao = DatabaseManager.getInstance().getAuditClubInfoDao();
        DBAuditClubInfo club = dao.getOrCreate(sysEvent.ClubId);
        // A club whose creation is still under review or was rejected keeps its state, so an
        // update submission cannot overwrite it. The change event is posted either way.
        if (!club.isCreateUnderReview() && !club.isCreateRejected()) {
            club.setState(2);
            dao.save(club);
        }
        EventBus2.getInstance().post("CLUB_STATE_CHANGE", new BusEvent());
    }
}
