/*
 * Stores the club count of each user in a user-has-club response and then posts USER_HAS_CLUB with
 * the result list. A non-zero error code or a null result list leaves storage untouched and posts
 * nothing.
 */
package com.zalsabex.club.logic.processor;

import com.zalsabex.club.orm.DatabaseManager;
import com.veltenex.model.RequestId;
import com.zalsabex.club.orm.bean.DBUserClub;
import com.zalsabex.club.orm.dao.UserClubsDao;
import com.zalsabex.club.protocol.ResponseUserHasClub;
import com.zalsabex.club.protocol.UserClub;
import com.zalsabex.game.logic.processors.AbstractTCPProcessor;
import com.veltenex.event.bus.network.ResponseEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.media.MessageParser;

import java.io.IOException;

public class UserHasClubProcessor extends AbstractTCPProcessor {
    public static final String CMD_TAG = ".USERHASCLUB";

    @Override
    public void processLogic(byte[] data, int offset, int length)
            throws IOException {
        ResponseUserHasClub response = MessageParser.parser.parseFrom(data, offset, length, ResponseUserHasClub.class);
        if (response.ErrorCode == 0) {
            if (response.Result != null) {
                UserClubsDao userClubsDao = DatabaseManager.getInstance().getUserClubsDao();  
                // Each user's row is fetched or created, given the new count and saved on its own,
                // so a list with the same Userid twice ends with the later count. An empty list
                // saves nothing but still posts the event.
                for (UserClub userClub: response.Result) {
                    DBUserClub userClubDb = userClubsDao.getOrCreate(userClub.Userid);                
                    userClubDb.setClubCount(userClub.ClubCount);
                    userClubsDao.save(userClubDb);
                }
                
                // Posted only after every row has been saved, so subscribers reading the DAO see
                // the new counts.
                EventBus2.getInstance().post("USER_HAS_CLUB", new ResponseEvent(new RequestId(response.RequestId).toByteString(), response.ErrorCode, response.Result));
            }
        }       
    }

    @Override
    public int getCommand() {
        return 30;
    }

}
