/*
 * Parses a level-rule response and hands its Rule to LocalClubStorage for local saving. A response
 * that fails isValid is dropped without any event or log.
 */
package com.zalsabex.club.logic.processor;

import com.zalsabex.club.orm.LocalClubStorage;
import com.zalsabex.club.protocol.ResponseLevelRule;
import com.zalsabex.game.logic.processors.AbstractTCPProcessor;
import com.veltenex.media.MessageParser;

import java.io.IOException;

public class GetLevelRuleProcessor extends AbstractTCPProcessor {
	public static final String CMD_TAG = ".GET_LEVEL_RULE";

	@Override
	public void processLogic(byte[] data, int offset, int length)
			throws IOException {
		ResponseLevelRule response = MessageParser.parser.parseFrom(data,
				offset, length, ResponseLevelRule.class);
		if (!isValid(response)) {
			return;
		}
		
		LocalClubStorage.getInstance().saveClubLevelInfo(response.Rule);

	}
	
	/**
	 * Command id that this processor answers to. Like the other processors here, it pairs
	 * getCommand with a CMD_TAG constant.
	 */
	@Override
	public int getCommand() {
		return 28;
	}
	
	private boolean isValid(ResponseLevelRule response) {
		return response.ErrorCode == 0 || response.Rule != null;
	}

}
