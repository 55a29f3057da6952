/*
 * Handles the reply to leaving or dissolving a club. The bytes are parsed into a CommonResponse,
 * and a reply that reports success for a named club starts a new ClubLimitRequest.
 */
package com.zalsabex.club.logic.processor;

import com.zalsabex.club.network.club.ClubLimitRequest;
import com.zalsabex.club.protocol.CommonResponse;
import com.zalsabex.game.logic.processors.AbstractTCPProcessor;
import com.veltenex.media.MessageParser;

import java.io.IOException;

/**
 * 退出俱乐部（包括解散俱乐部）应答处理
 *
 */
public class BTClubQuitProcessor extends AbstractTCPProcessor {

    public static final String CMD_TAG = ".QUIT_CLUB";

    @Override
    public void processLogic(byte[] data, int dataLen, int totalLen) throws IOException {

        CommonResponse response = MessageParser.DEFAULT
                .parseFrom(data, dataLen, totalLen, CommonResponse.class);

        if (isValid(response)) { // 退出成功
            new ClubLimitRequest().start();
        }

    }


    /**
     * Null, error-coded or club-less replies fail this check, so they are dropped without any
     * event or follow-up request.
     */
    private boolean isValid(CommonResponse response) {
        return response != null && response.ErrorCode == 0 && response.ClubId != null;
    }

    @Override
    public int getCommand() {
        return 10;
    }

}
