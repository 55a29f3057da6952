/*
 * Applies a creation system event after the base processing. It sets the club's audit record to
 * state 3, the value ClubCreateProcessor also writes, saves it and posts CLUB_STATE_CHANGE with an
 * empty event.
 */
package com.zalsabex.club.logic.processor.sysevent;

import com.zalsabex.club.logic.processor.SystemEventProcessor;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBAuditClubInfo;
import com.zalsabex.club.orm.dao.AuditClubInfoDao;
import com.zalsabex.club.protocol.ClubSysEvent;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;

public class ClubCreatedEventProcessor extends SystemEventProcessor {
    @Override
    public void process(ClubSysEvent sysEvent) {
        super.process(sysEvent);
        AuditClubInfoDao dao = DatabaseManager.getInstance().getAuditClubInfoDao();
        DBAuditClubInfo club = dao.getOrCreate(sysEvent.ClubId);
        club.setState(3);
        dao.save(club);
        EventBus2.getInstance().post("CLUB_STATE_CHANGE", new BusEvent());
    }
}
