/*
 * Parses the level-rule response and, when it passes isValid, stores its rule in LocalClubStorage;
 * nothing is posted on the event bus either way.
 */
package com.zalsabex.club.logic.processor;

import com.zalsabex.club.orm.LocalClubStorage;
import com.zalsabex.club.protocol.ResponseLevelRule;
import com.zalsabex.game.logic.processors.AbstractTCPProcessor;
import com.veltenex.media.MessageParser;

public class GetLevelRuleProcessor extends AbstractTCPProcessor {

    public static final String CMD_TAG = ".GET_LEVEL_RULE";

    @Override
    public void processLogic(byte[] data, int offset, int length) {
        ResponseLevelRule response = MessageParser.parser.parseFrom(data, offset, length, ResponseLevelRule.class);
        // A response that fails the check is dropped without any notice to callers.
        if (this.isValid(response))
            LocalClubStorage.getInstance().saveClubLevelInfo(response.Rule);
    }

    public int getCommand() {
        // Command number this processor answers to.
        return 28;
    }

    private boolean isValid(ResponseLevelRule responseLevelRule) {
        return responseLevelRule.ErrorCode == 0 || responseLevelRule.Rule != null;
    }

}
