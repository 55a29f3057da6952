/*
 * Defines a TCP processor for member invites whose payload handler has an empty body and whose
 * command number is the constant zero.
 */
package com.zalsabex.club.logic.processor;

import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.beetalkapi.ILoggingAPI;
import com.zalsabex.game.logic.processors.AbstractTCPProcessor;

public class MemberInviteProcessor extends AbstractTCPProcessor {

    public static final String CMD_TAG = ".MEMBER_INVITE";

    /**
     * Fetched from the ApiManager singleton once per processor instance, when the instance is
     * constructed.
     */
    ILoggingAPI mLogger = ApiManager.getInstance().getLoggingAPI();

    @Override
    public void processLogic(byte[] payload, int offset, int length) {
    }

    public int getCommand() {
        return 0;
    }
}
