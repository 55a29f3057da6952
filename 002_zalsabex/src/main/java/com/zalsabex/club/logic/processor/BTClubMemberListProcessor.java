/*
 * Replaces the stored member list of one club with the server's list. After validation, the work
 * is posted to the main thread loop. There the reply's members are mapped into DBClubMember rows,
 * stored rows for the club that are absent from the reply are deleted, and the reply's rows are
 * written. The club row's member version is then updated, and a CLUB_MEMBER_UPDATE event with the
 * request id and error code is posted at the end.
 */
package com.zalsabex.club.logic.processor;

import PBData.bee_club_db.ClubMember;
import com.veltenex.model.RequestId;

import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubInfo;
import com.zalsabex.club.orm.bean.DBClubMember;
import com.zalsabex.club.orm.dao.ClubInfoDao;
import com.zalsabex.club.orm.dao.ClubMemberDao;
import com.zalsabex.club.protocol.ResponseMemberList;
import com.zalsabex.club.util.DataMapper;
import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.beetalkapi.ILoggingAPI;
import com.zalsabex.game.logic.processors.AbstractTCPProcessor;
import com.veltenex.media.MessageParser;
import com.veltenex.loop.MainThreadLoop;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.network.ResponseEvent;
import com.veltenex.util.ListUtil;
import com.veltenex.util.Mapper;

import java.util.List;

public class BTClubMemberListProcessor extends AbstractTCPProcessor {
    
    final public static String CMD_TAG = ".CLUB_MEMBER_LIST";
    
    ILoggingAPI mLogger = ApiManager.getInstance().getLoggingAPI();

    public int getCommand() {
        return 13;
    }

    @Override
    public void processLogic(byte[] buffer, int offset, int length) {
        final ResponseMemberList list = MessageParser.WIRE.parseFrom(buffer, offset, length, ResponseMemberList.class);

        if (false == isValid(list)) {
            return;
        }

        // list is final so the posted Runnable can read it after processLogic returns.
        MainThreadLoop.getInstance().post(new Runnable() {

            @Override
            public void run() {
                ClubMemberDao memberDao = DatabaseManager.getInstance().getClubMemberDao();
                
                // The current rows are read before any change so that the departed members can be
                // worked out.
                List<DBClubMember> oldMembers = memberDao.getMembersInClub(list.ClubId);
                
                List<DBClubMember> newMembers = ListUtil.map(
                list.Members,
                new Mapper<DBClubMember, ClubMember>() {

                    @Override
                    public DBClubMember map(ClubMember member) {
                        // Each row is keyed by the member's own clubid and userid, then
                        // DataMapper.map fills it from the protocol member.
                        DBClubMember dbMember = new DBClubMember(member.clubid, member.userid);
                        DataMapper.map(member, dbMember);
                        return dbMember;
                    }
                });
                
                // Deletion comes before the update. For example, old {10,11,12} and new {11,12,13}
                // deletes 10 and writes 11, 12 and 13. An empty Members list deletes every stored
                // member of the club.
                memberDao.deleteMembers(ListUtil.subtract(oldMembers, newMembers));
                memberDao.updateMembers(newMembers);
                
                ClubInfoDao clubInfoDao = DatabaseManager.getInstance().getClubInfoDao();
                DBClubInfo info = clubInfoDao.getOrCreate(list.ClubId);
                // The new member version is saved on the row, so a later list comparison sees the
                // club's members as up to date.
                info.setMemberVersion(list.MemberVersion);
                clubInfoDao.save(info);
                EventBus2.getInstance().post("CLUB_MEMBER_UPDATE", new ResponseEvent(new RequestId(list.RequestId), list.ErrorCode));
            }
        });

    }

    /**
     * Members must be non-null but may be empty.
     */
    private boolean isValid(ResponseMemberList msg) {
        return msg != null
                && msg.ErrorCode == 0
                && msg.ClubId != null
                && msg.Members != null;
    }
}
