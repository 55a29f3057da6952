/*
 * Handles one page of a nearby-clubs search whose results are grouped by point of interest. Each
 * group with both a Poi and a Club list yields a POI row, club rows and a JSON entry with poiId,
 * clubCount and clubList. Club rows take fresh server fields but keep their stored member version,
 * and level or opt changes can raise system events. After saving, the pending
 * ClubFindPartitionRequest found by request id decides whether the JSON is cached, whether a
 * follow-up request starts, and which event is posted. Each path past that lookup ends by
 * finishing the request.
 */
package com.zalsabex.club.logic.processor;

import PBData.bee_club_db.Club;

import com.zalsabex.club.logic.processor.sysevent.ClubLevelUpEventProcessor;
import com.zalsabex.club.logic.processor.sysevent.ClubOptChangedEventProcessor;
import com.zalsabex.club.network.RequestManager;
import com.zalsabex.club.network.club.ClubFindPartitionRequest;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.LocalClubStorage;
import com.zalsabex.club.orm.bean.DBClubInfo;
import com.zalsabex.club.orm.bean.DBFindClubInfo;
import com.zalsabex.club.orm.bean.DBPoiInfo;
import com.zalsabex.club.orm.dao.ClubInfoDao;
import com.zalsabex.club.orm.dao.PoiInfoDao;
import com.zalsabex.club.protocol.PoiClubInfo;
import com.zalsabex.club.protocol.PoiClubsInfo;
import com.zalsabex.club.protocol.ResponseClubInfoPartition;
import com.zalsabex.club.protocol.UserCoordinate;
import com.zalsabex.club.util.DataMapper;
import com.zalsabex.game.logic.processors.AbstractTCPProcessor;
import com.veltenex.model.RequestId;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.manager.AccountManager;
import com.veltenex.media.MessageParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BTFindClubPartitionProcessor extends AbstractTCPProcessor {

    public static final String CMD_TAG = ".FIND_CLUB_PARTITION";
    @Override
    public void processLogic(byte[] data, int dataLen, int totalLen)
            throws IOException, JSONException {
        ResponseClubInfoPartition response =
                MessageParser.DEFAULT.parseFrom(data, dataLen, totalLen, ResponseClubInfoPartition.class);

        if(!isValid(response)) {
            return;
        }

        ClubInfoDao clubInfoDao = DatabaseManager.getInstance().getClubInfoDao();
        List<DBClubInfo> clubs = new ArrayList<DBClubInfo>();
        List<DBFindClubInfo> findClubInfos = new ArrayList<DBFindClubInfo>();

        List<DBPoiInfo> poisList = new ArrayList<DBPoiInfo>();

        // A missing PoiClubs list is treated as empty. The reply then still updates the stored
        // total and posts an empty array.
        List<PoiClubsInfo> poiClubsList = response.PoiClubs == null ? new ArrayList<PoiClubsInfo>() : response.PoiClubs;
        JSONArray poiJsonArr = new JSONArray();
        for(PoiClubsInfo poiClubs :poiClubsList) {
            // A group lacking either part is skipped whole and adds neither a POI row nor a JSON
            // entry.
            if(poiClubs.Poi == null || poiClubs.Club == null) {
                continue;
            }

            DBPoiInfo poi = new DBPoiInfo(poiClubs.Poi);
            poisList.add(poi);
            JSONObject poiJson = new JSONObject();
            // poiId is written as a string, so code reading the cached JSON gets text, not a
            // number.
            poiJson.put("poiId",  String.valueOf(poiClubs.Poi.poiid));
            poiJson.put("clubCount", poiClubs.TotalNumber);

            JSONArray clubJsonArr = new JSONArray();
            for(PoiClubInfo poiClubInfo : poiClubs.Club) {
                Club pbClub = poiClubInfo.Club;
                // The existing row is loaded or created so that its member version can be saved
                // before DataMapper.map runs and put back afterward.
                DBClubInfo dbClub = clubInfoDao.getOrCreate(pbClub.clubid);
                int memberVersion = dbClub.getMemberVersion();
                DataMapper.map(pbClub, dbClub); // 用pb数据来映射dbClub类
                dbClub.setMemberVersion(memberVersion);
                dbClub.setMemberCount(poiClubInfo.MemberCount);

                // A level-up event fires only when the row holds a non-zero level that differs
                // from the reply's level and the current user is a member of this club. For
                // example, level 3 to 4 for a member fires it, while a row at level 0 never does.
                if (dbClub.getLevel() != 0 && dbClub.getLevel() != poiClubInfo.ClubLevel
                        && DatabaseManager.getInstance().getClubMemberDao().
                        get(pbClub.clubid, AccountManager.getInstance().getUserId()) != null) {
                    ClubLevelUpEventProcessor.process(poiClubInfo);
                }

                // A missing opt counts as 0. The opt-changed event fires only when the value
                // changed, the new value is 0, and the current user is the owner. For example,
                // stored 1 and incoming null for the owner fires it.
                int opt = pbClub.opt == null ? 0 : pbClub.opt;
                if (dbClub.getOpt() != opt) {
                    if (pbClub.ownerid.equals(AccountManager.getInstance().getUserId()) && opt == 0) {
                        ClubOptChangedEventProcessor.process(poiClubInfo.Club.clubid);
                    }
                }
                dbClub.setOpt(opt);
                dbClub.setLevel(poiClubInfo.ClubLevel);
                clubs.add(dbClub);
                // Only the club id goes into the JSON list; the club's full data is kept in the
                // club table.
                clubJsonArr.put(dbClub.getClubId());
                DBFindClubInfo fClub = new DBFindClubInfo(pbClub);
                findClubInfos.add(fClub);
            }
            poiJson.put("clubList", clubJsonArr);
            poiJsonArr.put(poiJson);
        }

        RequestId requestId = new RequestId(response.RequestId);
        // The pending request is looked up by the reply's request id, and its request number,
        // begin number, recruit flag and location steer everything below.
        ClubFindPartitionRequest curRequest = (ClubFindPartitionRequest) RequestManager.getInstance().getRequest(requestId);
        PoiInfoDao poiInfoDao = DatabaseManager.getInstance().getPoiInfoDao();
        clubInfoDao.updateClubList(clubs);
        poiInfoDao.updatePoiList(poisList);

        // The look-around total is written only when it differs from the stored count, and a
        // missing TotalNumber counts as 0.
        int totalNumDb = LocalClubStorage.getInstance().getLookAroundClubsCnt();
        int totalNum = response.TotalNumber == null ? 0 : response.TotalNumber;
        if(totalNum != totalNumDb) {
            LocalClubStorage.getInstance().saveLookAroundClubsCount(totalNum);
        }

        // For a request numbered 2, a recruit search stores the recruiting total, with a missing
        // value counting as 0. If that recruit search found fewer than two clubs, the request is
        // finished and replaced by a new request at the same location. The early return means no
        // event is posted for this reply.
        if(curRequest.getRequestNum() == 2) {
            if(curRequest.isRecruit()) {
                LocalClubStorage.getInstance().saveLookAroundRecruitCount(
                        response.TotalRecruitingNumber == null ? 0 : response.TotalRecruitingNumber);
            }

            if(findClubInfos.size() < 2 && curRequest.isRecruit()) {
                RequestManager.getInstance().finishRequest(curRequest);
                UserCoordinate location = curRequest.getLocation();
                ClubFindPartitionRequest thirdRequest = new ClubFindPartitionRequest("",
                        location.latitude, location.longitude, 1, 2, false);
                RequestManager.getInstance().startRequest(thirdRequest);
                return;
            }
        } else if(curRequest.getBeginNum() == 1) {// first request from 1
            if(curRequest.isRecruit()) {
                LocalClubStorage.getInstance().saveRecruitFindClubList(poiJsonArr);
            } else {
                LocalClubStorage.getInstance().saveFindClubList(poiJsonArr);
            }
        }

        // Recruit and normal searches post the same JSON array on separate channels.
        if(curRequest.isRecruit()) {
            EventBus2.getInstance().post("FIND_RECRUIT_CLUB_INFO_LOAD", new BusEvent(poiJsonArr));
        } else {
            EventBus2.getInstance().post("FIND_CLUB_INFO", new BusEvent(poiJsonArr));
        }

        RequestManager.getInstance().finishRequest(curRequest);
    }

    private boolean isValid(ResponseClubInfoPartition response) {
        return response != null && response.ErrorCode == 0;
    }

    @Override
    public int getCommand() {
        return 33;
    }
}
