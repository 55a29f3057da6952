/*
 * Handles the recent-summary response (command 9) by parsing a RecentSummaryResponse and only
 * logging it at debug level; nothing is stored, acknowledged or posted.
 */
package com.zalsabex.buzz.processor;

import com.veltenex.log.Logger;
import com.veltenex.proto.WireHolder;
import com.sellevel.dailylife.RecentSummaryResponse;

public class BBBuzzRecentSummaryProcessor extends AbstractTCPProcessor{
	@Override
	public int getCommand() {
		return 9;
	}

	@Override
	public void processLogic(byte[] data, int offset, int length) {
		RecentSummaryResponse res = WireHolder.instance.parseFrom(data, offset, length, RecentSummaryResponse.class);
		Logger.d("RecentSummaryResponse:%s",res);
	}
}
