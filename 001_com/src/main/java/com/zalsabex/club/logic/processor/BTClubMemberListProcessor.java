/*
 * Handles the member list reply for one club. The reply is validated on the calling thread, and
 * the rest of the work runs on TaskLooper. There the club's stored members are reconciled with the
 * reply: rows absent from the reply are deleted and the rest are written. The club info row,
 * created if needed, then gets the reply's MemberVersion, and CLUB_MEMBER_UPDATE is posted with
 * the request id and error code.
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
import com.veltenex.helper.CollectionUtils;
import com.veltenex.util.Mapper;
import com.veltenex.loop.TaskLooper;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.network.ResponseEvent;
import com.veltenex.media.MessageParser;

import java.io.IOException;
import java.util.List;

public class BTClubMemberListProcessor extends AbstractTCPProcessor
{
    public static final String CMD_TAG = ".CLUB_MEMBER_LIST";
    
    ILoggingAPI mLogger = ApiManager.getInstance().getLoggingAPI();

    @Override
    public int getCommand()
    {
        // Command number 13 routes this payload to this processor.
        return 13;
    }
    
    @Override
    public void processLogic(final byte[] data, final int offset, final int length) throws IOException
    {
        final ResponseMemberList list = MessageParser.parser.parseFrom(data, offset, length, ResponseMemberList.class);
        
        // An invalid reply is dropped before any task is posted, so no update event is sent for
        // it.
        if (!isValid(list))
            return;
                
        TaskLooper.getInstance().post(new Runnable() {

            @Override
            public void run()
            {
                ClubMemberDao dao = DatabaseManager.getInstance().getClubMemberDao();
                // The stored members are read inside the task, at the time it runs.
                List<DBClubMember> oldMembers = dao.getMembersInClub(list.ClubId);

                // Each protocol member becomes a DBClubMember: the constructor sets the club and
                // user ids, and DataMapper copies the remaining fields.
                List<DBClubMember> newMembers = CollectionUtils.map(list.Members,
                        new Mapper<DBClubMember, ClubMember>() {

                            @Override
                            public DBClubMember map(ClubMember src)
                            {
                                DBClubMember dst = new DBClubMember(src.clubid, src.userid);
                                DataMapper.map(src, dst);
                                return dst;
                            }
                        });

                // The removal set is the stored members not present in the reply, as judged by
                // CollectionUtils.difference; deletion runs before the update.
                List<DBClubMember> remove = CollectionUtils.difference(oldMembers, newMembers);
                dao.deleteMembers(remove);
                dao.updateMembers(newMembers);
                
                ClubInfoDao infoDao = DatabaseManager.getInstance().getClubInfoDao();
                DBClubInfo info = infoDao.getOrCreate(list.ClubId);
                // The member version comes from the reply, not from any individual member.
                info.setMemberVersion(list.MemberVersion);
                infoDao.save(info);
                
                // ErrorCode is always 0 here, because the validity check rejected any other value.
                EventBus2.getInstance().post("CLUB_MEMBER_UPDATE", new ResponseEvent(new RequestId(list.RequestId), list.ErrorCode));
            }
        });
    }
    
    /**
     * ClubId and Members must be present, because the task uses both; a null message or a nonzero
     * error code also fails.
     */
    private boolean isValid(ResponseMemberList msg)
    {
        if (msg == null || msg.ErrorCode != 0
                || msg.ClubId == null || msg.Members == null)
        {
            return false;
        }
        
        return true;
    }
}
