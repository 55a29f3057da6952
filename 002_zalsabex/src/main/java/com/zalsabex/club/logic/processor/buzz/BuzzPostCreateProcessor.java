/*
 * Handles the reply to creating a post. On success it swaps any stored post recorded under the
 * same request id for the server's copy, saves that copy with status 0, adds it to the buzz
 * manager and posts POST_SUCCESS. A ClubBuzzSysMsg builder holding a nested BuzzInfo is also
 * filled from the saved post.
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
import com.squareup.wire.ByteString;

public class BuzzPostCreateProcessor extends AbstractTCPProcessor {
    public static final String CMD_TAG = "BuzzPostProcessor";

    @Override
    public void processLogic(byte[] data, int offset, int length) {
        ResponseBuzz response = MessageParser.PARSER.parseFrom(data, offset, length, ResponseBuzz.class);
        // Popped before the error check, so failed sends also leave the queue.
        BTClubBuzzSendingQueue.getInstance().pop(response.RequestId);
        if (response.ErrorCode.intValue() != 0) {
            Logger.log("BuzzPostProcessor buzz is invalid, error=" + response.ErrorCode, new Object[0]);
        } else {
            // A zero error code without a Buzz list does nothing further.
            if (response.Buzz != null) {
                //save into manager
                DBClubBuzzPost postInfo = new DBClubBuzzPost(response.Buzz.get(0));
                ClubBuzzPostDao postDao = DatabaseManager.getInstance().getClubBuzzPostDao();
                // A post stored under this request id is removed before the server copy is saved,
                // so the store keeps only one of the two.
                DBClubBuzzPost requestPost = postDao.getByRequestId(response.RequestId);
                if (requestPost != null) {
                    postDao.remove(requestPost);
                }
                
                // Status is set to 0 on the server copy before saving, whatever the constructor
                // assigned.
                postInfo.setStatus(0);
                postDao.save(postInfo);
                BTClubBuzzManager.getInstance().addPost(new BTClubBuzzItem(postInfo));
                // Fills a system message for the new post: a fresh id from MessageIdGenerator, the
                // club, buzz and author ids, the creation time, message code 1 and no
                // notification.
                ClubBuzzSysMsg.Builder builder = new ClubBuzzSysMsg.Builder();
                builder.MsgId(MessageIdGenerator.getInstance().nextId());
                builder.ClubId(postInfo.getClubId());
                builder.Buzzid(postInfo.getBuzzId());
                builder.OpId(postInfo.getUserId());
                builder.MsgCode(1);
                builder.Timestamp(postInfo.getCtime());
                builder.HasNoti(false);
                BuzzInfo.Builder infoBuilder = new BuzzInfo.Builder();
                // infotype is set through the public field and the rest through builder methods:
                // isrelative is 1, the content is wrapped in a ByteString, and the comment version
                // comes from the local post.
                infoBuilder.infotype = 0;
                infoBuilder.isrelative(1);
                infoBuilder.content(ByteString.of(postInfo.getContent()));
                infoBuilder.commentversion(postInfo.getLocalCommentVersion());
                builder.BuzzInfo(infoBuilder.build());
                //fire event
                EventBus2.getInstance().post("POST_SUCCESS", new BusEvent(postInfo));
            }
        }

    }

    /**
     * Returns 24, the command code this processor is registered for.
     */
    public int getCommand() {
        return 24;
    }

}
