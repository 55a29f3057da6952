/*
 * Saves per-user club counts from the user-has-club response into the user clubs table, then posts
 * USER_HAS_CLUB with the result list.
 */
package com.zalsabex.club.logic.processor;

import com.zalsabex.club.orm.DatabaseManager;
import com.veltenex.model.RequestId;
import com.zalsabex.club.orm.bean.DBUserClub;
import com.zalsabex.club.orm.dao.UserClubsDao;
import com.zalsabex.club.protocol.ResponseUserHasClub;
import com.zalsabex.club.protocol.UserClub;
import com.zalsabex.game.logic.processors.AbstractTCPProcessor;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.network.ResponseEvent;
import com.veltenex.media.MessageParser;

public class UserHasClubProcessor extends AbstractTCPProcessor {

    public static final String CMD_TAG = ".USERHASCLUB";

    @Override
    public void processLogic(byte[] data, int dataOffset, int dataLength) {
        ResponseUserHasClub response = MessageParser.parser.parseFrom(data, dataOffset, dataLength, ResponseUserHasClub.class);
        // A non-zero error code or a null Result ends without any event, so listeners hear only
        // about successful loads.
        if (response.ErrorCode == 0) {
            if (response.Result == null)
                return;
            UserClubsDao dao = DatabaseManager.getInstance().getUserClubsDao();
            for (UserClub ele : response.Result) {
                // getOrCreate followed by save upserts one row per user, so a user id repeated in
                // Result keeps the last count.
                DBUserClub userClub = dao.getOrCreate(ele.Userid);
                userClub.setClubCount(ele.ClubCount);
                dao.save(userClub);
            }
            EventBus2.getInstance().post("USER_HAS_CLUB", new ResponseEvent(new RequestId(response.RequestId), response.ErrorCode, response.Result));
        }
    }

    public int getCommand() {
        // Command number this processor answers to.
        return 30;
    }
}
