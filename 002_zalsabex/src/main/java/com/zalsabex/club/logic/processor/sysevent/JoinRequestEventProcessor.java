package com.zalsabex.club.logic.processor.sysevent;

import com.zalsabex.club.logic.processor.SystemEventProcessor;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBSystemEvent;
import com.zalsabex.club.orm.dao.ClubSysEventsDao;
import com.zalsabex.club.protocol.ClubSysEvent;

/**
 * Handles a join-request system event by dropping any stored join request for the club and first
 * user before the shared handling runs.
 */
public class JoinRequestEventProcessor extends SystemEventProcessor {

  @Override
  public void process(ClubSysEvent pkt) {
    ClubSysEventsDao dao = DatabaseManager.getInstance().getClubSysEventDao();
    // Only the first entry of UserIds is used; with none there is no stored request to drop.
    DBSystemEvent event = pkt.UserIds.isEmpty() ? null : dao.getJoinRequestEvent(pkt.ClubId, pkt.UserIds.get(0));
    if (event != null) {
      dao.delete(event);
    }
    super.process(pkt);
  }

}
