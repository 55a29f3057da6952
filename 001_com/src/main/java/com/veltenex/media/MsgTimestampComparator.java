/*
 * Orders chat messages by ascending timestamp, and equal timestamps compare as 0. For example,
 * timestamps 5 and 9 give -1. ChatMessageManager uses it so failed messages are resent oldest
 * first.
 */
package com.veltenex.media;

import com.veltenex.bean.BBChatMsgInfo;

import java.util.Comparator;

final class MsgTimestampComparator implements Comparator<BBChatMsgInfo> {
	final ChatMessageManager owner;
	
	MsgTimestampComparator(ChatMessageManager owner) {
		this.owner = owner;
	}
		
	@Override
	public final int compare(BBChatMsgInfo item1, BBChatMsgInfo item2) {
		int ret = 0;
		if (item1.getTimestamp() < item2.getTimestamp())
			ret = -1;
		else if (item1.getTimestamp() > item2.getTimestamp())
            ret = 1;
		
		return ret;
	}
}
