/*
 * Handles a non-paged club search reply. It clears the find-club table, then merges each club that
 * has a POI id into the club table. It collects one DBFindClubInfo per club and one DBPoiInfo per
 * distinct POI id, saves all three lists, and posts the find rows under "FIND_CLUB_INFO". An error
 * or null reply returns before the clear, which leaves the earlier results in place.
 */
package com.zalsabex.club.logic.processor;

import PBData.bee_club_db.Club;

import com.zalsabex.club.logic.processor.sysevent.ClubLevelUpEventProcessor;
import com.zalsabex.club.logic.processor.sysevent.ClubOptChangedEventProcessor;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubInfo;
import com.zalsabex.club.orm.bean.DBFindClubInfo;
import com.zalsabex.club.orm.bean.DBPoiInfo;
import com.zalsabex.club.orm.dao.ClubInfoDao;
import com.zalsabex.club.orm.dao.FindClubInfoDao;
import com.zalsabex.club.orm.dao.PoiInfoDao;
import com.zalsabex.club.protocol.ClubInfo;
import com.zalsabex.club.protocol.ResponseClubInfo;
import com.zalsabex.club.util.DataMapper;
import com.zalsabex.game.logic.processors.AbstractTCPProcessor;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.util.Logger;
import com.veltenex.media.MessageParser;
import com.veltenex.manager.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BTFindClubProcessor extends AbstractTCPProcessor {
	public static final String CMD_TAG = ".FIND_CLUB";

	public int getCommand() {
		return 5;
	}

	@Override
	public void processLogic(byte[] data, int offset, int length) {
		ResponseClubInfo response = MessageParser.parser.parseFrom(data,
				offset, length, ResponseClubInfo.class);

		if (response == null || response.ErrorCode != 0) {
			Logger.log("BTFindClubProcessor ResponseClubInfo error");
			return;
		}

		// A missing club list is treated as empty, so the table is still cleared and an empty list
		// is posted.
		List<ClubInfo> infoList = (response.Clubs == null) ? (new ArrayList<ClubInfo>()): response.Clubs;

		ClubInfoDao clubInfoDao = DatabaseManager.getInstance().getClubInfoDao();
		FindClubInfoDao findClubInfoDao = DatabaseManager.getInstance().getFindClubInfoDao();
		PoiInfoDao poiInfoDao = DatabaseManager.getInstance().getPoiInfoDao();
		
		List<DBClubInfo> clubInfoList = new ArrayList<DBClubInfo>();
		List<DBFindClubInfo> findClubInfoList = new ArrayList<DBFindClubInfo>();
		List<DBPoiInfo> poiInfoList = new ArrayList<DBPoiInfo>();
		Map<Object, DBPoiInfo> poiInfoMap = new HashMap<Object, DBPoiInfo>();
		// The table is cleared before the loop, so afterwards it holds only this reply's clubs.
		findClubInfoDao.clear();
		
		for (ClubInfo clubInfo : infoList) {
			// A club without a POI id is skipped and stored in none of the three tables.
			if (clubInfo.Poi == null || clubInfo.Poi.poiid == null) {
				continue;
			}
			
			Club model = clubInfo.Club;
			
			DBClubInfo dbModel = clubInfoDao.getOrCreate(model.clubid);
			
			// The locally kept member version is saved before the mapping and restored after it.
			int version = dbModel.getMemberVersion();
			DataMapper.map(model, dbModel);
			dbModel.setMemberVersion(version);
			dbModel.setMemberCount(clubInfo.MemberCount);
			// The level-up event fires only when the stored level is non-zero, differs from the
			// reply's level, and the current user has a member row in this club.
			if (dbModel.getLevel() != 0 && dbModel.getLevel() != clubInfo.ClubLevel && DatabaseManager.getInstance().getClubMemberDao().get(model.clubid, UserSession.getInstance().getUserId()) != null) {
				ClubLevelUpEventProcessor.process(clubInfo);
			}
			
			int opt = model.opt == null ? 0 : model.opt;
			// The opt handler receives the whole ClubInfo. It fires only when opt changes to 0 and
			// the current user owns the club.
			if (dbModel.getOpt() != opt) {
				if (model.ownerid.equals(UserSession.getInstance().getUserId())) {
					if (opt == 0) {
						ClubOptChangedEventProcessor.process(clubInfo);
					}
				}
			}
			dbModel.setOpt(opt);
			dbModel.setLevel(clubInfo.ClubLevel);
			
			clubInfoList.add(dbModel);
			findClubInfoList.add(new DBFindClubInfo(model));
			// POI rows are deduplicated by poiid. For example, three clubs at POI 9 produce a
			// single DBPoiInfo row.
			if (!poiInfoMap.containsKey(clubInfo.Poi.poiid)) {
			    DBPoiInfo poiInfo = new DBPoiInfo(clubInfo.Poi);
    			poiInfoList.add(poiInfo);
    			poiInfoMap.put(clubInfo.Poi.poiid, poiInfo);
			}
		}
		
		clubInfoDao.updateClubList(clubInfoList);
		findClubInfoDao.updateClubList(findClubInfoList);
		poiInfoDao.updatePoiList(poiInfoList);

		EventBus2.getInstance().post("FIND_CLUB_INFO", new BusEvent(findClubInfoList));
	}
}
