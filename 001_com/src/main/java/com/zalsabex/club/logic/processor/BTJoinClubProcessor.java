/*
 * Handles the reply to a join-club request. A successful reply that has a request id stores the
 * club id through saveClubJoinRequest and posts CLUB_JOIN_REQUEST_DONE carrying that club id.
 */
package com.zalsabex.club.logic.processor;

import com.zalsabex.club.orm.LocalClubStorage;
import com.zalsabex.club.protocol.CommonResponse;
import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.beetalkapi.ILoggingAPI;
import com.zalsabex.game.logic.processors.AbstractTCPProcessor;
import com.veltenex.model.RequestId;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.network.ResponseEvent;
import com.veltenex.media.MessageParser;

import java.io.IOException;

public class BTJoinClubProcessor extends AbstractTCPProcessor {

    public static final String CMD_TAG = ".JOIN_CLUB";
    ILoggingAPI mLogger = ApiManager.getInstance().getLoggingAPI();

    @Override
    public void processLogic(byte[] data, int dataLen, int totalLen)
            throws IOException {

        CommonResponse response = MessageParser.DEFAULT.parseFrom(data, dataLen, totalLen, CommonResponse.class);

        if (!isValid(response)) {
            return;
        }

        // The join is stored before the event is posted, so listeners reacting to the event can
        // already read it from storage.
        LocalClubStorage.getInstance().saveClubJoinRequest(response.ClubId);

        ResponseEvent eventData = new ResponseEvent(
                new RequestId(response.RequestId), response.ErrorCode
        );

        // The club id rides in the event's data field, so listeners know which club the request
        // was for without a lookup.
        eventData.data = response.ClubId;

        EventBus2.getInstance().post("CLUB_JOIN_REQUEST_DONE", eventData);

    }

    /**
     * Failed replies and replies without a request id post nothing, since the event's RequestId is
     * built from that id.
     */
    private boolean isValid(CommonResponse response) {
        return response != null && response.ErrorCode == 0 &&
                response.RequestId != null;
    }

    @Override
    public int getCommand() {
        return 9;
    }

}
