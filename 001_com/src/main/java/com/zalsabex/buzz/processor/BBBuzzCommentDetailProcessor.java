/*
 * Handles command 5 by decoding a comment detail response and handing it to the item manager.
 * Responses whose item_id is 0 are skipped, and nothing is posted on the bus here.
 */
package com.zalsabex.buzz.processor;

import com.veltenex.chat3.ProtoCodec;
import com.zalsabex.buzz.manager.BBBuzzItemManager;
import com.sellevel.dailylife.CommentDetailResponse;

import java.io.IOException;

public class BBBuzzCommentDetailProcessor extends AbstractTCPProcessor {
	@Override
	public int getCommand() {
		return 5;
	}
	
	@Override
	public void processLogic(byte [] pt, int start, int len) throws IOException {
		CommentDetailResponse res = ProtoCodec.CursorCodec.parseFrom(pt, start, len, CommentDetailResponse.class);
		if (res.item_id != 0) {
			BBBuzzItemManager.getInstance().setItemComments(res);
		}
	}
}
