/*
 * Applies an update-approval system event. The audit record is set to state 0 and saved, club info
 * is requested again with the flag false, and CLUB_STATE_CHANGE is posted. Unlike
 * ClubApprovedEventProcessor, it does not write the club record itself.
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

public class ClubUpdateApprovedEventProcessor extends SystemEventProcessor {
    @Override
    public void process(ClubSysEvent sysEvent) {
        super.process(sysEvent);
        AuditClubInfoDao dao = DatabaseManager.getInstance().getAuditClubInfoDao();
        DBAuditClubInfo club = dao.getOrCreate(sysEvent.ClubId);
        club.setState(0);
        dao.save(club);
        List<Integer> list = new ArrayList<Integer>();
        list.add(club.getClubId());
        new ClubGetInfoRequest(list, false).start();
        EventBus2.getInstance().post("CLUB_STATE_CHANGE", new BusEvent());
    }
}
