/*
 * Handles the club-limit reply. A parsed response with error code zero is stored through
 * LocalClubStorage and then posted as LIMIT_ARRIVED, with its request id, its error code and the
 * response itself. Unparsable or failed replies are dropped without any event.
 */
package com.zalsabex.club.logic.processor.club;

import com.zalsabex.club.orm.LocalClubStorage;
import com.veltenex.model.RequestId;
import com.zalsabex.club.protocol.ResponseLimit;
import com.zalsabex.game.logic.processors.AbstractTCPProcessor;
import com.veltenex.event.bus.network.ResponseEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.media.MessageParser;

public class ClubLimitProcessor extends AbstractTCPProcessor {
    @Override
    public void processLogic(byte[] rawData, int offset, int size) {
        ResponseLimit rsp = MessageParser.parser
                .parseFrom(rawData, offset, size, ResponseLimit.class);
        // A failed reply posts nothing, so listeners of LIMIT_ARRIVED hear nothing back for that
        // request.
        if (isValid(rsp)) {
            LocalClubStorage.getInstance().saveClubLimit(rsp);
            ResponseEvent event = new ResponseEvent(new RequestId(rsp.RequestId).toByteString(),
                    rsp.ErrorCode, rsp);
            EventBus2.getInstance().post("LIMIT_ARRIVED", event);
        }
    }

    private boolean isValid(ResponseLimit rsp) {
        if (rsp == null || rsp.ErrorCode != 0) {
            return false;
        }
        return true;
    }

    public int getCommand() {
        return 15;
    }
}
