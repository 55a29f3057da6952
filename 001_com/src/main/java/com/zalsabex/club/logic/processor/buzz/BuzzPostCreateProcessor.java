/*
 * Handles the server's reply to a newly created post. It pops the request from the sending queue,
 * replaces any local post stored under the same request id with the server's first returned post,
 * and saves it with status 0. It then adds the post to BTClubBuzzManager and fires POST_SUCCESS
 * carrying the saved bean. A nonzero ErrorCode logs and returns, and a null Buzz list returns
 * silently.
 */
package com.zalsabex.club.logic.processor.buzz;

import com.zalsabex.club.data.buzz.BTClubBuzzItem;
import com.zalsabex.club.manager.BTClubBuzzManager;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubBuzzPost;
import com.zalsabex.club.orm.dao.ClubBuzzPostDao;
import com.zalsabex.club.protocol.BuzzInfo;
import com.zalsabex.club.protocol.ClubBuzzSysMsg;
import com.zalsabex.club.protocol.ResponseBuzz;
import com.zalsabex.club.util.BTClubBuzzSendingQueue;
import com.zalsabex.game.logic.processors.AbstractTCPProcessor;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.chat3.MessageIdGenerator;
import com.veltenex.media.MessageParser;
import com.veltenex.util.Logger;

import d.j;

import java.io.IOException;

public class BuzzPostCreateProcessor extends AbstractTCPProcessor
{
    public static final String CMD_TAG = "BuzzPostProcessor";

    @Override
    public void processLogic(byte[] data, int offset, int len) throws IOException
    {
        ResponseBuzz response = MessageParser.parser.parseFrom(data, offset, len, ResponseBuzz.class);
        BTClubBuzzSendingQueue.getInstance().pop(response.RequestId);

        if ((response.ErrorCode != 0))
        {
            Logger.log("BuzzPostProcessor buzz is invalid, error=" + response.ErrorCode);
            return;
        }
        else if(response.Buzz == null )
        {
            return;
        }

        DBClubBuzzPost buzz = new DBClubBuzzPost(response.Buzz.get(0));
        
        

        ClubBuzzPostDao dao = DatabaseManager.getInstance().getClubBuzzPostDao();
        // A local post stored under this request id is removed before the server's version is
        // saved, so the server's row takes its place.
        DBClubBuzzPost sampleOldBuzz = dao.getByRequestId(response.RequestId);
        if(sampleOldBuzz != null)
        {
            dao.remove(sampleOldBuzz);
        }
        
        // Status is set to 0 before saving, overriding whatever the bean was built with.
        buzz.setStatus(0);
        dao.save(buzz);
        
        // The in-memory manager gets a BTClubBuzzItem wrapping the same bean that was just saved.
        BTClubBuzzManager.getInstance().addPost(new BTClubBuzzItem(buzz));
        
        ClubBuzzSysMsg.Builder builder = new ClubBuzzSysMsg.Builder();
        builder.MsgId(MessageIdGenerator.getInstance().nextId());
        builder.ClubId(buzz.getClubId());
        builder.Buzzid(buzz.getBuzzId());
        builder.OpId(buzz.getUserId());
        builder.MsgCode(1);
        builder.Timestamp(buzz.getCtime());
        builder.HasNoti(false);

        BuzzInfo.Builder builderInfo = new BuzzInfo.Builder();
        builderInfo.infotype = 0;
        builderInfo.isrelative(1);
        
        builderInfo.content(j.a(buzz.getContent()));
        builderInfo.commentversion(buzz.getLocalCommentVersion());
        builder.BuzzInfo(builderInfo.build());

        // The event payload is the saved bean, with the server's ids and status 0.
        EventBus2.getInstance().fire("POST_SUCCESS", new BusEvent(buzz));
    }

    @Override
    public int getCommand()
    {
        return 24;
    }
}
