/*
 * Applies a rejection system event after the base processing. It sets the club's audit record to
 * state 5 and saves it, then requests club info for that club with the flag true and posts
 * CLUB_STATE_CHANGE.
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

public class ClubRejectedEventProcessor extends SystemEventProcessor {
    @Override
    public void process(ClubSysEvent sysEvent) {
        super.process(sysEvent);
        AuditClubInfoDao dao = DatabaseManager.getInstance().getAuditClubInfoDao();
        DBAuditClubInfo club = dao.getOrCreate(sysEvent.ClubId);
        club.setState(5);
        dao.save(club);
        List<Integer> list = new ArrayList<Integer>();
        list.add(club.getClubId());
        // The flag is true here and in the update-rejected processor, and false in the two
        // approval processors.
        new ClubGetInfoRequest(list, true).start();
        EventBus2.getInstance().post("CLUB_STATE_CHANGE", new BusEvent());
    }
}
