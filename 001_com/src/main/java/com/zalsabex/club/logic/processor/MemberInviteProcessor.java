/*
 * Receives member-invite commands and discards their payload without parsing it or posting
 * anything.
 */
package com.zalsabex.club.logic.processor;

import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.beetalkapi.ILoggingAPI;
import com.zalsabex.game.logic.processors.AbstractTCPProcessor;

public class MemberInviteProcessor extends AbstractTCPProcessor {

    public static final String CMD_TAG = ".MEMBER_INVITE";

    /**
     * Fetched from ApiManager each time a processor instance is created.
     */
    ILoggingAPI mLogger = ApiManager.getInstance().getLoggingAPI();

    @Override
    public void processLogic(byte[] data, int offset, int length) {
        // do nothing
    }
    @Override
    public int getCommand() {
        return 0;
    }

}
