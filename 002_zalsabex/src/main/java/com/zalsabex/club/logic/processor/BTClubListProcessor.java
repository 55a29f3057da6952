/*
 * Syncs the local club tables with the server's list of clubs this user belongs to. The parsed
 * list is split on UnderReview. Ordinary clubs are processed at once: club rows and this user's
 * memberships are updated, memberships missing from the list are dropped, and fresh info or member
 * lists are requested for clubs whose versions are out of date. Clubs under review go to the audit
 * table in a task posted on the EventLoop with a 2000 ms delay. MY_CLUB_LIST_LOAD is posted right
 * after the ordinary clubs are handled, before the delayed audit work is due.
 */
package com.zalsabex.club.logic.processor;

import com.zalsabex.club.network.club.ClubGetInfoRequest;
import com.zalsabex.club.network.member.MemberGetListRequest;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBAuditClubInfo;
import com.zalsabex.club.orm.bean.DBClubInfo;
import com.zalsabex.club.orm.bean.DBClubMember;
import com.zalsabex.club.orm.dao.AuditClubInfoDao;
import com.zalsabex.club.orm.dao.ClubInfoDao;
import com.zalsabex.club.orm.dao.ClubMemberDao;
import com.zalsabex.club.protocol.ClubSimpleInfo;
import com.zalsabex.club.protocol.ResponseSimpleClub;
import com.zalsabex.game.logic.processors.AbstractTCPProcessor;
import com.veltenex.media.MessageParser;
import com.veltenex.loop.EventLoop;
import com.veltenex.manager.UserSession;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.model.RequestId;
import com.veltenex.util.ListUtil;
import com.veltenex.util.Mapper;

import java.util.ArrayList;
import java.util.List;

public class BTClubListProcessor extends AbstractTCPProcessor {

    public static final String CMD_TAG = ".GETCLUBLIST";
    public int getCommand() {
        return 6;
    }

    @Override
    public void processLogic(byte[] buffer, int offset, int length) {
        final ResponseSimpleClub response = MessageParser.WIRE.parseFrom(
                buffer, offset, length, ResponseSimpleClub.class);
        if (false == isValid(response)) {
            return;
        }
        List<ClubSimpleInfo> simpleinfos = response.ClubSimpleInfo;
        // A missing list is treated as empty. processClubList still runs, and with nothing listed
        // every stored membership of this user is removed.
        if (null == simpleinfos) {
            simpleinfos = new ArrayList<>();
        }
        List<ClubSimpleInfo> reviewGroups = new ArrayList<>();
        List<ClubSimpleInfo> clubs = new ArrayList<>();
        for (ClubSimpleInfo clubInfo : simpleinfos) {
          if (clubInfo.UnderReview) {
               reviewGroups.add(clubInfo);
          } else {
              clubs.add(clubInfo);
          }
        } 
        processClubList(clubs);
        // reviewGroups is effectively final, so the anonymous Runnable can capture it.
        EventLoop.getInstance().postDelayed(new Runnable() {
			@Override
			public void run() {
				processAuditList(reviewGroups);
			}}, 2000);
        
        EventBus2.getInstance().post("MY_CLUB_LIST_LOAD", new BusEvent());
    }

    private void processClubList(List<ClubSimpleInfo> simpleinfos) {
        
        final ClubInfoDao clubInfoDao    = DatabaseManager.getInstance().getClubInfoDao();
        final ClubMemberDao clubMemberDao = DatabaseManager.getInstance().getClubMemberDao();
        final int myUserId                = UserSession.getInstance().getUserId();

        List<DBClubInfo> clubInfos = new ArrayList<>();
        
        // These are the clubs this user belonged to before this update, found through the member
        // table and mapped to club rows. They are the baseline for deciding which memberships to
        // drop.
        List<DBClubInfo> oldClubInfos = ListUtil.map(
                clubMemberDao.getClubsForMember(myUserId),
                new Mapper<DBClubInfo, DBClubMember>() {

                    @Override
                    public DBClubInfo map(DBClubMember member) {
                        return clubInfoDao.getOrCreate(member.getClubId());
                    }
                });
        
        List<Integer> membersOutOfDateClubIds = new ArrayList<>();
        List<Integer> clubsOutOfDateClubIds = new ArrayList<>();
        for(ClubSimpleInfo simple : simpleinfos) {
            // Status is copied onto every listed club, and the version checks compare the stored
            // versions with those in the list.
            DBClubInfo info = clubInfoDao.getOrCreate(simple.ClubId);
            info.setStatus(simple.Status);
            clubInfos.add(info);
            // Info staleness and member staleness are tracked separately, so a club can need
            // either refresh or both.
            if (info.isInfoOutOfDate(simple.Version)) {
                clubsOutOfDateClubIds.add(simple.ClubId);
            }
            if (info.isMemberOutOfDate(simple.MemberVersion)) {
                membersOutOfDateClubIds.add(simple.ClubId);
            }
            // Records this user's membership in each listed club with the listed type and opt.
            clubMemberDao.addMember(
                    myUserId,
                    simple.ClubId,
                    simple.Type,
                    simple.Opt);
        }
        
        // These are clubs in the old list but not the new one. For example, old {1,2,3} and new
        // {2,3,4} give removed {1}. Which entries match depends on how ListUtil.subtract compares
        // DBClubInfo objects.
        List<DBClubInfo> removed = ListUtil.subtract(oldClubInfos, clubInfos);
        for (DBClubInfo info : removed) {
            clubMemberDao.removeMember(info.getClubId(), myUserId);
        }
        
        //更新数据库
        clubInfoDao.saveClubsInList(removed);
        // Removed clubs are saved as well as current ones.
        clubInfoDao.saveClubsInList(clubInfos);
        
        //重新请求过期的俱乐部信息和成员列表
        if (clubsOutOfDateClubIds.size() > 0) {
            // All stale club ids go in a single ClubGetInfoRequest, flagged false here and true in
            // the audit path.
            new ClubGetInfoRequest(clubsOutOfDateClubIds, false).start();
        }
        
        // Member lists are fetched with one request per club, each with a new RequestId.
        for (int clubid : membersOutOfDateClubIds) {
            new MemberGetListRequest(new RequestId(), clubid).start();
        }
    }
    
    /**
     * For each club under review, writes type, status and opt into the audit table, storing a
     * missing Opt as 0. Clubs whose info version is out of date are gathered into one
     * ClubGetInfoRequest flagged true.
     */
    final void processAuditList(List<ClubSimpleInfo> info) {
        AuditClubInfoDao auditClub = DatabaseManager.getInstance().getAuditClubInfoDao();
        
        List<Integer> clubInfosToBeGet = new ArrayList<>();
        for (ClubSimpleInfo simpleClub : info) {
            DBAuditClubInfo dbAuditClub = auditClub.getOrCreate(simpleClub.ClubId);
            
            dbAuditClub.setType(simpleClub.Type);
            dbAuditClub.setStatus(simpleClub.Status);
            int opt = simpleClub.Opt == null ? 0 : simpleClub.Opt;
            dbAuditClub.setOpt(opt);
            auditClub.save(dbAuditClub);
            
            if (dbAuditClub.isInfoOutOfDate(simpleClub.Version)) {
                clubInfosToBeGet.add(simpleClub.ClubId);
            }
            
        }
        
        if (clubInfosToBeGet.size() > 0) {
            new ClubGetInfoRequest(clubInfosToBeGet, true).start();
        }
    }

    /**
     * Only ErrorCode decides validity, and a nonzero code stops processing before any table
     * changes.
     */
    private boolean isValid(final ResponseSimpleClub msg) {
        return msg.ErrorCode == 0;
    }
}
