/*
 * Applies an approval system event after the base processing. It sets state 0 on both the audit
 * record and the club record for the club id, and copies the audit data into the club record
 * before saving it. It then requests fresh info for that one club and posts CLUB_STATE_CHANGE.
 */
package com.zalsabex.club.logic.processor.sysevent;

import com.zalsabex.club.logic.processor.SystemEventProcessor;
import com.zalsabex.club.network.club.ClubGetInfoRequest;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBAuditClubInfo;
import com.zalsabex.club.orm.bean.DBClubInfo;
import com.zalsabex.club.orm.dao.AuditClubInfoDao;
import com.zalsabex.club.orm.dao.ClubInfoDao;
import com.zalsabex.club.protocol.ClubSysEvent;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;

import java.util.ArrayList;
import java.util.List;

public class ClubApprovedEventProcessor extends SystemEventProcessor {
    @Override
    public void process(ClubSysEvent sysEvent) {
        super.process(sysEvent);
        AuditClubInfoDao dao = DatabaseManager.getInstance().getAuditClubInfoDao();
        DBAuditClubInfo club = dao.getOrCreate(sysEvent.ClubId);
        club.setState(0);
        dao.save(club);
        
        ClubInfoDao clubdao = DatabaseManager.getInstance().getClubInfoDao();
        DBClubInfo clubInfo = clubdao.getOrCreate(sysEvent.ClubId);
        clubInfo.setState(0);
        // The audit record was saved with state 0 just above. The club record is filled from it
        // after its own state is set.
        clubInfo.mapFromAudit(club);
        clubdao.save(clubInfo);
        List<Integer> list = new ArrayList<Integer>();
        list.add(clubInfo.getClubId());
        new ClubGetInfoRequest(list, false).start();
        EventBus2.getInstance().post("CLUB_STATE_CHANGE", new BusEvent());
    }
}
