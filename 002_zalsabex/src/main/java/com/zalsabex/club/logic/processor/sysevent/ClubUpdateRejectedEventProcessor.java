/*
 * Applies an update-rejection system event. The audit record is set to state 1 and saved, club
 * info for the club is requested with the flag true, and CLUB_STATE_CHANGE is posted.
 */
package com.zalsabex.club.logic.processor.sysevent;

import com.zalsabex.club.logic.processor.SystemEventProcessor;
import com.zalsabex.club.network.club.ClubGetInfoRequest;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBAuditClubInfo;
import com.zalsabex.club.orm.dao.AuditClubInfoDao;
import com.zalsabex.club.protocol.ClubSysEvent;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;

import java.util.ArrayList;
import java.util.List;

public class ClubUpdateRejectedEventProcessor extends SystemEventProcessor {
    @Override
    public void process(ClubSysEvent sysEvent) {
        super.process(sysEvent);
        AuditClubInfoDao dao = DatabaseManager.getInstance().getAuditClubInfoDao();
        DBAuditClubInfo club = dao.getOrCreate(sysEvent.ClubId);
        // State 1 differs from the 5 that ClubRejectedEventProcessor writes, so the two kinds of
        // rejection stay apart in the audit table.
        club.setState(1);
        dao.save(club);
        List<Integer> list = new ArrayList<Integer>();
        list.add(club.getClubId());
        new ClubGetInfoRequest(list, true).start();
        EventBus2.getInstance().post("CLUB_STATE_CHANGE", new BusEvent());
    }
}
