/*
 * Handles the reply to deleting a post. On success it removes the post from the store, deletes all
 * its comments, drops it from the buzz manager and strips it from the club's sticky list. It then
 * posts POST_DELETE carrying a key-only post object.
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

import java.util.List;

public class BuzzPostDeleteProcessor extends AbstractTCPProcessor {
    public static final String CMD_TAG = "BuzzDeleteProcessor";

    @Override
    public void processLogic(byte[] data, int offset, int length) {
        ResponseBuzzCommon response = MessageParser.PARSER.parseFrom(data, offset, length, ResponseBuzzCommon.class);
        // Popped before the error check, so a failed delete also clears its queue entry.
        BTClubBuzzSendingQueue.getInstance().pop(response.RequestId);
        if (response.ErrorCode.intValue() != 0) {
            Logger.log("BuzzPostProcessor buzz is invalid", new Object[0]);
            return;
        }
        ClubBuzzPostDao postDao = DatabaseManager.getInstance().getClubBuzzPostDao();
        // The target holds only buzz id and club id. The same object is removed from the store and
        // sent with the event.
        DBClubBuzzPost target = new DBClubBuzzPost(response.BuzzId.longValue(), response.ClubId.intValue());
        postDao.remove(target);
        // delete all comments for this buzz
        DatabaseManager.getInstance().getClubBuzzCommentDao().deleteAll(response.ClubId, response.BuzzId);
        BTClubBuzzManager.getInstance().deletePost(response.ClubId, response.BuzzId);
        
        List<Long> sticky = LocalClubStorage.getInstance().getStickyList(response.ClubId);
        // The sticky list is rewritten only when it exists and actually contains this buzz.
        if (sticky != null && !sticky.isEmpty()) {
            if (sticky.contains(response.BuzzId)) {
                // BuzzId is a Long, so this removes by value: sticky [5, 42, 9] becomes [5, 9] for
                // buzz 42.
                sticky.remove(response.BuzzId);
                LocalClubStorage.getInstance().saveStickyList(response.ClubId, sticky);
            }
        }
        EventBus2.getInstance().post("POST_DELETE", new BusEvent(target));
    }

    public int getCommand() {
        return 36;
    }

}
