/*
 * Parses a common response to a hide-my-club command and posts a HIDE_MY_CLUB event whose data is
 * the error code. The event is posted whether the call succeeded or failed.
 */
package com.zalsabex.club.logic.processor;

import com.zalsabex.buzz.processor.AbstractTCPProcessor;
import com.zalsabex.club.protocol.CommonResponse;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.media.MessageParser;

import java.io.IOException;

public class HideMyClubProcessor extends AbstractTCPProcessor {
    public static final String CMD_TAG = ".HIDE_MY_CLUB";
    @Override
    public void processLogic(byte[] data, int offset, int length)
            throws IOException {
        CommonResponse response = MessageParser.parser.parseFrom(data, offset, length, CommonResponse.class);
        BusEvent event = new BusEvent();
        // Both branches store the error code itself, so subscribers read data 0 as success and any
        // other value as the server's failure code.
        if (response.ErrorCode == 0) {
            event.data = 0;
        } else {
            event.data = response.ErrorCode;
        }
        EventBus2.getInstance().post("HIDE_MY_CLUB", event);
    }
    @Override
    public int getCommand() {
        return 52;
    }

}
