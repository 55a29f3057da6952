/*
 * Reacts to a server push announcing new notifications (command 13) by starting a
 * GetNotificationRequest. The static inRequest flag is checked and set here, so a second push does
 * not start another request while the flag stays true. This processor sends no ack and posts no
 * event, and error replies are only logged.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.network.GetNotificationRequest;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.veltenex.h.Logger;
import com.veltenex.l.ErrorMessages;
import com.veltenex.v.MessageParser;

public class BTBarNewNotificationProcessor extends AbstractTCPProcessor {
    public int getCommand() { return 13; }

    @Override
    public void processLogic(byte[] message, int offset, int length) throws java.io.IOException {
        CommonAck ack = MessageParser.parser.parseFrom(message, offset, length, CommonAck.class);
        if (ack.error != null && ack.error != 0) {
            Logger.warn("Ack error=" + ErrorMessages.getMessage(ack.error) + ", code=" + ack.error);
            return;
        }
        //Request Notification
        if (!GetNotificationRequest.inRequest) {
            GetNotificationRequest.inRequest = true;
            GetNotificationRequest request = new GetNotificationRequest();
            request.start();
        }
    }

}
