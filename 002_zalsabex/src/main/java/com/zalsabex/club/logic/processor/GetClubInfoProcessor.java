/*
 * Handles the club-info response by parsing it and reporting either an error or an empty result on
 * the event bus. Otherwise each club is written to the audit table or to the club table, chosen by
 * the response-wide UnderReview flag, and distinct POIs are collected. Along the way it may start
 * a member-list reload and call the level-up or opt-changed handlers for the current user. After
 * the loop, audit entries for clubs already in the club table are re-stated. Then the three lists
 * are saved in batch, and CLUB_INFO_LOAD and recent_chat_update are posted.
 */
package com.zalsabex.club.logic.processor;

import PBData.bee_club_db.Club;
import PBData.bee_club_db.Poi;

import com.zalsabex.club.logic.processor.sysevent.ClubLevelUpEventProcessor;
import com.zalsabex.club.logic.processor.sysevent.ClubOptChangedEventProcessor;
import com.zalsabex.club.network.member.MemberGetListRequest;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBAuditClubInfo;
import com.zalsabex.club.orm.bean.DBClubInfo;
import com.zalsabex.club.orm.bean.DBPoiInfo;
import com.zalsabex.club.orm.dao.AuditClubInfoDao;
import com.zalsabex.club.orm.dao.ClubInfoDao;
import com.zalsabex.club.orm.dao.PoiInfoDao;
import com.zalsabex.club.protocol.ClubInfo;
import com.zalsabex.club.protocol.ResponseClubInfo;
import com.zalsabex.club.util.DataMapper;
import com.zalsabex.game.logic.processors.AbstractTCPProcessor;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.network.ResponseEvent;
import com.veltenex.helper.CollectionUtils;
import com.veltenex.util.ItemMatcher;
import com.veltenex.util.ListUtil;
import com.veltenex.manager.UserSession;
import com.veltenex.media.MessageParser;
import com.veltenex.model.RequestId;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetClubInfoProcessor extends AbstractTCPProcessor {

	public static final String CMD_TAG = ".GETCLUBINFO";

	@Override
	public void processLogic(byte[] data, int dataOffset, int dataLength) {
		ResponseClubInfo response = MessageParser.parser.parseFrom(data, dataOffset, dataLength, ResponseClubInfo.class);

		if (response == null) {
			return;
		}

		// An error code takes this branch; a null parse returns above, having no RequestId or
		// ErrorCode to report.
		if (!isValid(response)) {
			EventBus2.getInstance().post("CLUB_INFO_LOAD_ERROR", new ResponseEvent(new RequestId(response.RequestId), response.ErrorCode));
		} else if (isEmpty(response)) {
			EventBus2.getInstance().post("CLUB_INFO_LOAD_NONE", new BusEvent(response.RequestId));
		} else {
			AuditClubInfoDao auditClubInfoDao = DatabaseManager.getInstance().getAuditClubInfoDao();
			ClubInfoDao clubInfoDao = DatabaseManager.getInstance().getClubInfoDao();
			PoiInfoDao poiInfoDao = DatabaseManager.getInstance().getPoiInfoDao();
			List<DBAuditClubInfo> auditClubInfoList = new ArrayList<DBAuditClubInfo>();
			List<DBClubInfo> clubInfoList = new ArrayList<DBClubInfo>();
			List<DBPoiInfo> poiInfoList = new ArrayList<DBPoiInfo>();
			// Keyed by poiid, so a POI shared by several clubs is added to poiInfoList only once,
			// and its first occurrence is kept.
			Map<Long, DBPoiInfo> poiMap = new HashMap<Long, DBPoiInfo>();

			for (ClubInfo clubInfo : response.Clubs) {
				Club club = clubInfo.Club;

				// UnderReview belongs to the whole response, so in one call every club goes down
				// the same branch.
				if (response.UnderReview) {
					DBAuditClubInfo auditClubInfo = auditClubInfoDao.getOrCreate(club.clubid);
					DataMapper.map(club, auditClubInfo);

					// The server status is inverted into the audit state: 0 becomes 2, 1 stays 1
					// and 2 becomes 0. Any other status leaves the state as it was.
					if (club.status == 0) {
						auditClubInfo.setState(2);
					} else if (club.status == 1) {
						auditClubInfo.setState(1);
					} else if (club.status == 2) {
						auditClubInfo.setState(0);
					}
                    auditClubInfo.setLevel(clubInfo.ClubLevel);
					auditClubInfoList.add(auditClubInfo);
				} else {
					// Update ClubInfo.
					DBClubInfo clubInfoRet = clubInfoDao.getOrCreate(club.clubid);
					clubInfoRet.setState(0);
					// This runs before DataMapper.map writes the club into the record, so the
					// version check is made against what was stored.
					if (clubInfoRet.isMemberOutOfDate(club.memberversion)) {
						new MemberGetListRequest(new RequestId(), club.clubid).start();
					}
					DataMapper.map(club, clubInfoRet);
                    // Check levelup
                    if (clubInfoRet.getLevel() != 0 &&
                            clubInfoRet.getLevel() != clubInfo.ClubLevel) {
                        // getLevel still holds the stored level here because setLevel comes later,
                        // and a stored 0 never fires. The event fires only when the current user
                        // has a member row for this club.
                        if (DatabaseManager.getInstance().getClubMemberDao().get(club.clubid, UserSession.getInstance().getCurrentUserId()) != null)
                            ClubLevelUpEventProcessor.process(clubInfo);
                    }
                    // Check club opt
                    int newOpt = club.opt == null ? 0 : club.opt;
                    // The handler fires only when opt changed, the current user is the owner and
                    // the new opt is 0. For example, a stored 1 and a server null give newOpt 0,
                    // which fires for the owner.
                    if (clubInfoRet.getOpt() != newOpt) {
                        if (club.ownerid.equals(UserSession.getInstance().getCurrentUserId()) && newOpt == 0)
                            ClubOptChangedEventProcessor.process(clubInfo);
                    }
                    // Update club opt locally
                    clubInfoRet.setOpt(newOpt);
                    // Update club level locally
                    clubInfoRet.setLevel(clubInfo.ClubLevel);
					clubInfoList.add(clubInfoRet);
				}

				Poi poi = clubInfo.Poi;
				if (poi != null && !poiMap.containsKey(poi.poiid)) {
					DBPoiInfo poiInfo = new DBPoiInfo(poi);
					poiInfoList.add(poiInfo);
					poiMap.put(poi.poiid, poiInfo);
				}
			}
			// Picks the audit entries whose club id also appears among all stored clubs. When
			// UnderReview is false the audit list is empty, so nothing matches.
			List<DBAuditClubInfo> removeClubInfoList = CollectionUtils.findMatches(auditClubInfoList, clubInfoDao.getALLClubs(), new ItemMatcher<DBAuditClubInfo, DBClubInfo>() {
				@Override
				public boolean isMatching(DBAuditClubInfo o, DBClubInfo t) {
					return o.getClubId() == t.getClubId();
				}
			});

			for (DBAuditClubInfo clubInfo : removeClubInfoList) {
				// Second mapping for those audit entries, by status: 0 becomes 3, 1 becomes 5 and
				// 2 becomes 0. For example, a club under review with status 1 first gets state 1
				// above, then 5 here if it is already a stored club.
				if (clubInfo.getStatus() == 0) {
					clubInfo.setState(3);
				} else if (clubInfo.getStatus() == 1) {
					clubInfo.setState(5);
				} else if (clubInfo.getStatus() == 2) {
					clubInfo.setState(0);
				}
			}

			// Saving happens once per list, after the loop and after the audit states are settled,
			// so the written audit rows carry the second mapping.
			clubInfoDao.updateClubList(clubInfoList);
			auditClubInfoDao.updateClubList(auditClubInfoList);
			poiInfoDao.updatePoiList(poiInfoList);

			// CLUB_INFO_LOAD carries the raw Clubs list and echoes the request id as a byte
			// string.
			EventBus2.getInstance().post("CLUB_INFO_LOAD", new ResponseEvent(new RequestId(response.RequestId).toByteString(), response.ErrorCode, response.Clubs));
			EventBus2.getInstance().post("recent_chat_update", (BusEvent) null);
		}
	}

	/**
	 * The null check lets it be called before any field of the response is read.
	 */
	private boolean isValid(ResponseClubInfo response) {
		return response != null && response.ErrorCode == 0;
	}

	private boolean isEmpty(ResponseClubInfo response) {
		return response.Clubs == null;
	}

	/**
	 * Command number this processor answers to.
	 */
	public int getCommand() {
		return 4;
	}
}
