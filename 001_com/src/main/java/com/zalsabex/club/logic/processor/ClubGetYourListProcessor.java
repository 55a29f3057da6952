/*
 * Handles command 29, the server's reply listing the clubs the current user belongs to, and brings
 * local storage in line with it. On a zero error code it drops clubs still under review and
 * replaces the user's stored club id list with the ids of the clubs that remain. processClubList
 * then updates each club's status and membership row and starts fetches for clubs whose info or
 * member versions are stale. USER_CLUBS_LOAD is posted only after all of these local writes.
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
import com.veltenex.model.RequestId;
import com.veltenex.helper.ListHelper;
import com.veltenex.util.Mapper;
import com.veltenex.notification.event.data.ResponseData;
import com.veltenex.notification.event.EventCenter;
import com.veltenex.protobuf.WireHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ClubGetYourListProcessor extends AbstractTCPProcessor
{
    public static final String CMD_TAG = ".CLUB_GET_YOUR_LIST";

    @Override
    public int getCommand()
    {
        return 29; //CLUB_GET_YOUR_LIST
    }

    @Override
    public void processLogic(byte[] data, int offset, int len) throws IOException
    {
        ResponseSimpleClub response = (ResponseSimpleClub) WireHelper.wire.parseFrom(
            data, offset, len, ResponseSimpleClub.class);
        if (isValid(response))
        {
            List<ClubSimpleInfo> protoList = com.zalsabex.club.protocol.ClubSimpleInfo == null
                ? new ArrayList<>()
                : com.zalsabex.club.protocol.ClubSimpleInfo;

            List<ClubSimpleInfo> clubList = new ArrayList<>();
            for (ClubSimpleInfo info : protoList)
            {
                // Only clubs not under review go on, so they alone reach the stored id list, the
                // version checks and the membership rows.
                if (!info.UnderReview)
                {
                    clubList.add(info);
                }
            }

            // Ids keep the order of clubList, so the stored list follows the server's order, minus
            // filtered entries.
            List<Integer> clubIdList = ListHelper.map(
                clubList,
                new Mapper<Integer, ClubSimpleInfo>()
                {
                    @Override
                    public Integer map(ClubSimpleInfo info)
                    {
                        return info.ClubId;
                    }
                });

            // for clubid list
            UserClubsDao dao = DatabaseManager.getInstance().getUserClubsDao();
            // getOrCreate gives a record even for a user seen for the first time; setClubIds then
            // replaces the whole stored list rather than merging it.
            DBUserClub userClub = dao.getOrCreate(response.Userid);
            userClub.setClubIds(clubIdList);
            dao.save(userClub);

            processClubList(response.Userid, clubList);

            // Posted after the saves and after the refresh requests start, so listeners read the
            // updated tables, though the started fetches may still be running.
            EventCenter.getInstance().post("USER_CLUBS_LOAD",
                new ResponseData(response.RequestId, response.ErrorCode, response.Userid));
        }
    }

    /**
     * Runs once for each successful list reply; userid identifies the member and the list holds
     * the clubs that are not under review.
     */
    private void processClubList(int userid, List<ClubSimpleInfo> clubSimpleInfoList)
    {
        final ClubInfoDao clubInfoDao = DatabaseManager.getInstance().getClubInfoDao();
        ClubMemberDao clubMemberDao = DatabaseManager.getInstance().getClubMemberDao();

        List<DBClubInfo> userClubs = new ArrayList<>();
        // Looks up the info of every club the user is a member of; the result is not used
        List<DBClubMember> memberList = clubMemberDao.getClubsForMember(userid);
        ListHelper.map(
            memberList,
            new Mapper<DBClubInfo, DBClubMember>()
            {
                @Override
                public DBClubInfo map(DBClubMember value)
                {
                    return clubInfoDao.getOrCreate(value.getClubId());
                }
            });

        List<Integer> memberOutOfDateClubs = new ArrayList<>();
        List<Integer> infoOutOfDateClubs = new ArrayList<>();

        // Check version for each club
        for (ClubSimpleInfo proto : clubSimpleInfoList)
        {
            // getOrCreate makes sure a row exists for a club seen for the first time, so the
            // status and the version checks below always have a record to work on.
            DBClubInfo dbClubInfo = clubInfoDao.getOrCreate(proto.ClubId);
            dbClubInfo.setStatus(proto.Status);
            userClubs.add(dbClubInfo);

            // Info and member versions are checked separately, so a club can land in either list,
            // both or neither.
            if (dbClubInfo.isInfoOutOfDate(proto.Version))
            {
                infoOutOfDateClubs.add(proto.ClubId);
            }
            if (dbClubInfo.isMemberOutOfDate(proto.MemberVersion))
            {
                memberOutOfDateClubs.add(proto.ClubId);
            }
            // Writes the member's role type and opt for this club from the reply.
            clubMemberDao.addMember(userid, proto.ClubId, proto.Type, proto.Opt);
        }

        // All touched club records are saved in a single call after the loop, not one by one.
        clubInfoDao.saveClubsInList(userClubs);

        // Stale club info is fetched with a single request covering every stale id, while stale
        // member lists below get one request per club.
        if (infoOutOfDateClubs.size() > 0)
        {
            ClubGetInfoRequest request = new ClubGetInfoRequest(infoOutOfDateClubs, false);
            request.start();
        }

        for (int clubid : memberOutOfDateClubs)
        {
            MemberGetListRequest r = new MemberGetListRequest(new RequestId(), clubid);
            r.start();
        }
    }

    /**
     * Success means error code 0 and nothing else; the club list itself is not checked here.
     */
    private boolean isValid(ResponseSimpleClub response)
    {
        return response.ErrorCode.intValue() == 0;
    }
}
