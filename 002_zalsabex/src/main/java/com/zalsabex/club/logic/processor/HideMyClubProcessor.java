/*
 * Turns the hide-my-club response into a HIDE_MY_CLUB bus event whose data is 0 on success and the
 * server's error code otherwise.
 */
package com.zalsabex.club.logic.processor;

import com.zalsabex.buzz.processor.AbstractTCPProcessor;
import com.zalsabex.club.protocol.CommonResponse;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.media.MessageParser;

public class HideMyClubProcessor extends AbstractTCPProcessor {

    public static final String CMD_TAG = ".HIDE_MY_CLUB";

    @Override
    public void processLogic(byte[] data, int offset, int length) {
        CommonResponse response = MessageParser.parser.parseFrom(data, offset, length, CommonResponse.class);

        BusEvent event = new BusEvent();
        // Listeners can tell success from failure only by event.data being 0.
        if (response.ErrorCode == 0) {
            event.data = 0;
        } else {
            event.data = response.ErrorCode;
        }
        EventBus2.getInstance().post("HIDE_MY_CLUB", event);
    }

    public int getCommand() {
        return 52;
    }
}
