/*
 * Handles the club list reply for the local user. It splits the entries into regular clubs and
 * clubs under review. Regular clubs are reconciled at once against the clubs the user is stored as
 * a member of, while the review list is processed two seconds later on LoopHandler. Both paths
 * start ClubGetInfoRequest for clubs whose info version is out of date; the regular path also
 * starts MemberGetListRequest for clubs whose member version is out of date. "MY_CLUB_LIST_LOAD"
 * is posted after the regular clubs are handled, before the delayed review step runs.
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
import com.veltenex.model.RequestId;
import com.veltenex.helper.CollectionUtils;
import com.veltenex.util.Mapper;
import com.veltenex.loop.LoopHandler;
import com.veltenex.manager.AccountManager;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.media.MessageParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BTClubListProcessor extends AbstractTCPProcessor
{    
    public static final String CMD_TAG = ".GETCLUBLIST";

    @Override
    public int getCommand()
    {
        // Command number 6 routes this payload to this processor.
        return 6;
    }
    
    @Override
    public void processLogic(byte[] data, int offset, int length) throws IOException
    {
        ResponseSimpleClub list = MessageParser.parser.parseFrom(data, offset, length, ResponseSimpleClub.class);
        
        // Only the error code is checked; a reply with a nonzero code is dropped and no event is
        // posted.
        if (!isValid(list))
            return;
            
        List<ClubSimpleInfo> allInfoList = com.zalsabex.club.protocol.ClubSimpleInfo == null ? new ArrayList<ClubSimpleInfo>() : com.zalsabex.club.protocol.ClubSimpleInfo;
        List<ClubSimpleInfo> myClubList = new ArrayList<ClubSimpleInfo>();
        // The list is final so that the delayed Runnable can capture it.
        final List<ClubSimpleInfo> auditClubList = new ArrayList<ClubSimpleInfo>();
        
        // Each entry goes into exactly one of the two lists, chosen by its UnderReview flag.
        for (ClubSimpleInfo info : allInfoList)
        {
            if (info.UnderReview)
            {
                auditClubList.add(info);
            }
            else
            {
                myClubList.add(info);
            }
        }
        // If no regular clubs are listed, every stored membership of the user ends up in the
        // removal set inside processClubList.
        processClubList(myClubList);
        // delay 2s to process clubs under review
        LoopHandler.getInstance().postDelayed(new Runnable() {

            @Override
            public void run()
            {
                // This runs on LoopHandler 2000 ms after posting, using the list captured above.
                processAuditList(auditClubList);
            }
        }, 2000);
        
        EventBus2.getInstance().post("MY_CLUB_LIST_LOAD", new BusEvent());
    }

    /**
     * Reconciles the user's stored memberships with the regular clubs in the reply. It adds or
     * refreshes a membership for each listed club, removes memberships for clubs no longer listed,
     * saves both sets of info rows, and starts sync requests for outdated data.
     */
    private void processClubList(List<ClubSimpleInfo> simpleList)
    {
      final ClubInfoDao clubInfoDao = DatabaseManager.getInstance().getClubInfoDao();
      ClubMemberDao clubMemberDao = DatabaseManager.getInstance().getClubMemberDao();
      int userId = AccountManager.getInstance().getUserId();

      List<DBClubInfo> newList = new ArrayList<DBClubInfo>();
      // The clubs the user is stored as a member of are mapped to info rows. getOrCreate gives a
      // row even to a membership that has no info row yet.
      List<DBClubInfo> oldList = CollectionUtils.map(clubMemberDao.getClubsForMember(userId),
          new Mapper<DBClubInfo, DBClubMember>() {

            @Override
            public DBClubInfo map(DBClubMember member)
            {
              return clubInfoDao.getOrCreate(member.getClubId());
            }
          });
      
      List<Integer> needSyncMember = new ArrayList<Integer>();
      List<Integer> needSyncInfo = new ArrayList<Integer>();
      for (ClubSimpleInfo info : simpleList)
      {
        // The stored status is overwritten with the status from the reply.
        DBClubInfo dbInfo = clubInfoDao.getOrCreate(info.ClubId);
        dbInfo.setStatus(info.Status);
        newList.add(dbInfo);

        // Outdated clubs are collected here so that a single info request can cover them all.
        if (dbInfo.isInfoOutOfDate(info.Version))
          needSyncInfo.add(info.ClubId);
        
        if (dbInfo.isMemberOutOfDate(info.MemberVersion))
          needSyncMember.add(info.ClubId);

        // Each listed club gets a membership for the user, using the type and option from the
        // reply.
        clubMemberDao.addMember(userId, info.ClubId, info.Type, info.Opt);
      }

      // clubs the user no longer belongs to
      List<DBClubInfo> removeList = CollectionUtils.difference(oldList, newList);
      for (DBClubInfo info : removeList)
        clubMemberDao.removeMember(info.getClubId(), userId);

      // save both the removed and the current clubs
      clubInfoDao.saveClubsInList(removeList);
      // Removed clubs are saved as well as current ones, so that info rows created by getOrCreate
      // for them are also written.
      clubInfoDao.saveClubsInList(newList);
      
      if (needSyncInfo.size() > 0)
      {
          // The false flag marks regular clubs; processAuditList passes true for clubs under
          // review.
          ClubGetInfoRequest infoReq = new ClubGetInfoRequest(needSyncInfo, false);
          infoReq.start();
      }
      
      // Member lists are fetched one request per club, each with a new RequestId.
      for (int clubId : needSyncMember)
      {
          MemberGetListRequest memberReq = new MemberGetListRequest(new RequestId(), clubId);
          memberReq.start();
      }
    }
    
    /**
     * Stores an audit info row for each club under review, copying the type and status and using 0
     * for a null option. It then starts one info request with the review flag set for the clubs
     * whose info version is out of date.
     */
    final void processAuditList(List<ClubSimpleInfo> list)
    {
      AuditClubInfoDao auditClubInfoDao = DatabaseManager.getInstance().getAuditClubInfoDao();
      
      List<Integer> needSyncInfo = new ArrayList<Integer>();
      for (ClubSimpleInfo info : list)
      {
          DBAuditClubInfo dbInfo = auditClubInfoDao.getOrCreate(info.ClubId);
          
          dbInfo.setType(info.Type);
          dbInfo.setStatus(info.Status);
          dbInfo.setOpt(info.Opt == null ? 0 : info.Opt);
          
          auditClubInfoDao.save(dbInfo);
          
          if (dbInfo.isInfoOutOfDate(info.Version))
            needSyncInfo.add(info.ClubId);
      }

      if (needSyncInfo.size() > 0)
      {
          ClubGetInfoRequest infoReq = new ClubGetInfoRequest(needSyncInfo, true);
          infoReq.start();
      }
    }
    
    /**
     * Only ErrorCode is examined here.
     */
    private boolean isValid(ResponseSimpleClub msg)
    {
        return (msg.ErrorCode == 0);
    }
}
