/*
 * Handles the server's reply listing the current user's clubs. It drops entries flagged
 * UnderReview, saves the remaining club ids for the user and syncs the local club and membership
 * rows. processLogic parses the reply and, on error code 0, writes the id list through
 * UserClubsDao and then calls processClubList. Only after that does it post USER_CLUBS_LOAD with
 * the request id, error code and user id, so listeners see tables that are already updated.
 * processClubList compares each club's server versions with the stored row and starts follow-up
 * requests for clubs whose info or member list is stale.
 */
package com.zalsabex.club.logic.processor;

import com.zalsabex.club.network.club.ClubGetInfoRequest;
import com.zalsabex.club.network.member.MemberGetListRequest;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubInfo;
import com.zalsabex.club.orm.bean.DBClubMember;
import com.zalsabex.club.orm.bean.DBUserClub;
import com.zalsabex.club.orm.dao.ClubInfoDao;
import com.zalsabex.club.orm.dao.ClubMemberDao;
import com.zalsabex.club.orm.dao.UserClubsDao;
import com.zalsabex.club.protocol.ClubSimpleInfo;
import com.zalsabex.club.protocol.ResponseSimpleClub;
import com.zalsabex.game.logic.processors.AbstractTCPProcessor;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.network.ResponseEvent;
import com.veltenex.model.RequestId;
import com.veltenex.media.MessageParser;
import com.veltenex.util.ListUtil;
import com.veltenex.util.Mapper;

import java.util.ArrayList;
import java.util.List;

public class ClubGetYourListProcessor extends AbstractTCPProcessor {
    public static final String CMD_TAG = ".CLUB_GET_YOUR_LIST";

    public int getCommand() {
        return 29;
    }

    public void processLogic(byte[] data, int offset, int length) {
        ResponseSimpleClub response = MessageParser.parser.parseFrom(data, offset, length, ResponseSimpleClub.class);
        if (isValid(response)) {
            // A null list is treated as empty, so a user with no clubs still gets an empty id list
            // saved and the load event posted.
            List<ClubSimpleInfo> clubSimpleInfos = response.ClubSimpleInfo == null ? new ArrayList<ClubSimpleInfo>() : response.ClubSimpleInfo;
            List<ClubSimpleInfo> clubSimpleInfosWithoutHidden = new ArrayList<ClubSimpleInfo>();
            // Entries under review are left out of both the saved id list and the local sync. For
            // example, three entries with one under review yield two ids.
            for (ClubSimpleInfo info : clubSimpleInfos) {
                if (!info.UnderReview) {
                    clubSimpleInfosWithoutHidden.add(info);
                }
            }
            List<Integer> clubIds = ListUtil.map(clubSimpleInfosWithoutHidden, new Mapper<Integer, ClubSimpleInfo>() {
                @Override
                public Integer map(ClubSimpleInfo simpleInfo) {
                    return simpleInfo.ClubId;
                }
            });
            UserClubsDao userClubsDao = DatabaseManager.getInstance().getUserClubsDao();
            // getOrCreate gives a first-time user a row. The id list set on it comes from this
            // reply alone.
            DBUserClub userClub = userClubsDao.getOrCreate(response.Userid);
            userClub.setClubIds(clubIds);
            userClubsDao.save(userClub);
            this.processClubList(response.Userid, clubSimpleInfosWithoutHidden);
            EventBus2.getInstance().post("USER_CLUBS_LOAD", new ResponseEvent(new RequestId(response.RequestId).toByteString(), response.ErrorCode, response.Userid));
        }
    }

    /**
     * Runs after the id list is saved. It updates a DBClubInfo and a membership row for each
     * visible club, then starts the refresh requests that the version checks call for.
     */
    private void processClubList(final int userId, List<ClubSimpleInfo> clubSimpleInfos) {

        final ClubInfoDao clubInfoDao = DatabaseManager.getInstance().getClubInfoDao();
        final ClubMemberDao clubMemberDao = DatabaseManager.getInstance().getClubMemberDao();
        final List<DBClubInfo> clubInfoList = new ArrayList<DBClubInfo>();
        // look up the club info of every club the user is already a member of
        List<DBClubInfo> dbClubInfosFromMemberList = ListUtil.map(clubMemberDao.getClubsForMember(userId), new Mapper<DBClubInfo, DBClubMember>() {
            @Override
            public DBClubInfo map(DBClubMember dbClubMember) {
                // getOrCreate returns a row even for a member club id that has no stored info yet.
                return clubInfoDao.getOrCreate(dbClubMember.getClubId());
            }
        });

        List<Integer> membersOutOfDate = new ArrayList<Integer>();
        List<Integer> infoOutOfDate = new ArrayList<Integer>();
        for (ClubSimpleInfo simpleInfo : clubSimpleInfos) {
            DBClubInfo dbClubInfo = clubInfoDao.getOrCreate(simpleInfo.ClubId);
            // Only the status is copied from the summary here; other stored fields are left as
            // they are.
            dbClubInfo.setStatus(simpleInfo.Status);
            clubInfoList.add(dbClubInfo);

            int clubInfoVersion = simpleInfo.Version;
            // The stored info is checked against Version and the stored member list against
            // MemberVersion. One club can land in both stale lists.
            if (dbClubInfo.isInfoOutOfDate(clubInfoVersion)) {
                infoOutOfDate.add(simpleInfo.ClubId);
            }
            int memberListVersion = simpleInfo.MemberVersion;
            if (dbClubInfo.isMemberOutOfDate(memberListVersion)) {
                membersOutOfDate.add(simpleInfo.ClubId);
            }

            // Records this user's Type and Opt for the club in the membership table.
            clubMemberDao.addMember(userId, simpleInfo.ClubId, simpleInfo.Type, simpleInfo.Opt);
        }

        // The rows are saved in one call after the loop and before any follow-up request starts.
        clubInfoDao.saveClubsInList(clubInfoList);
        //retrieve info and member list of outdated clubs
        if (infoOutOfDate.size() > 0) {
            // All stale-info clubs go into one batched request. Each stale member list below gets
            // its own request with a fresh RequestId.
            ClubGetInfoRequest request = new ClubGetInfoRequest(infoOutOfDate, false);
            request.start();
        }
        for (int memberListNeedToRequest : membersOutOfDate) {
            MemberGetListRequest request = new MemberGetListRequest(new RequestId(), memberListNeedToRequest);
            request.start();
        }
    }

    private boolean isValid(ResponseSimpleClub response) {
        return response.ErrorCode == 0;
    }
}
