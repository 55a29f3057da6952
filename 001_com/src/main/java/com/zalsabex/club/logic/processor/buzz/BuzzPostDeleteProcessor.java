/*
 * Applies a server-confirmed post deletion. It pops the request, then removes the post row, every
 * stored comment of that buzz and the manager's cached copy. It drops the buzz id from the club's
 * sticky list when present and fires POST_DELETE. A nonzero ErrorCode logs and returns before any
 * local change.
 */
package com.zalsabex.club.logic.processor.buzz;

import com.zalsabex.club.manager.BTClubBuzzManager;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.LocalClubStorage;
import com.zalsabex.club.orm.bean.DBClubBuzzPost;
import com.zalsabex.club.orm.dao.ClubBuzzPostDao;
import com.zalsabex.club.protocol.ResponseBuzzCommon;
import com.zalsabex.club.util.BTClubBuzzSendingQueue;
import com.zalsabex.game.logic.processors.AbstractTCPProcessor;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.media.MessageParser;
import com.veltenex.util.Logger;

import java.io.IOException;
import java.util.List;

public class BuzzPostDeleteProcessor extends AbstractTCPProcessor
{
    public static final String CMD_TAG = "BuzzDeleteProcessor";

    @Override
    public void processLogic(byte[] data, int offset, int len) throws IOException
    {
        ResponseBuzzCommon response = MessageParser.parser.parseFrom(data, offset, len, ResponseBuzzCommon.class);
        BTClubBuzzSendingQueue.getInstance().pop(response.RequestId);
        if (response.ErrorCode != 0)
        {
            Logger.log("BuzzPostProcessor buzz is invalid");
            return;
        }

        ClubBuzzPostDao dao = DatabaseManager.getInstance().getClubBuzzPostDao();
        // The bean carries only the buzz id and club id. It serves as both the removal key and the
        // event payload.
        DBClubBuzzPost post = new DBClubBuzzPost(response.BuzzId.longValue(), response.ClubId.intValue());

        dao.remove(post);
        DatabaseManager.getInstance().getClubBuzzCommentDao().deleteAll(response.ClubId, response.BuzzId);
        BTClubBuzzManager.getInstance().deletePost(response.ClubId, response.BuzzId);
        List<Long> stickyPost = LocalClubStorage.getInstance().getStickyList(response.ClubId);
        // The sticky list is written back only when it held this buzz id. Example: sticky [5, 9]
        // with buzz 9 deleted saves [5].
        if(stickyPost != null && !stickyPost.isEmpty() && stickyPost.contains(response.BuzzId))
        {
            // BuzzId is a boxed object, so List.remove(Object) is chosen and the id is removed by
            // value rather than by index.
            stickyPost.remove(response.BuzzId);
            LocalClubStorage.getInstance().saveStickyList(response.ClubId, stickyPost);
        }
        EventBus2.getInstance().fire("POST_DELETE", new BusEvent(post));
    }

    @Override
    public int getCommand()
    {
        return 36;
    }
}
