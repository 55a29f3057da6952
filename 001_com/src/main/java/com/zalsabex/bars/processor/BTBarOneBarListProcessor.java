/*
 * Delivers one bar's member list (command 26) sorted for display, higher memberrole first and then
 * username ignoring case. The retry is acknowledged and "one_bar_list_received" carries the sorted
 * copy, or null when the reply had no members. Error replies are only logged, and a timeout fires
 * a network error for the same event.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.protocol.cmd.MemberInfo;
import com.zalsabex.bars.protocol.cmd.RequestOneBarList;
import com.zalsabex.bars.protocol.cmd.ResponseMemberInfo;
import com.veltenex.c.RequestId;
import com.veltenex.h.Logger;
import com.veltenex.l.ErrorMessages;
import com.veltenex.o.a.EventBus2;
import com.veltenex.v.MessageParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class BTBarOneBarListProcessor extends AbstractTCPProcessor {
	public int getCommand() { return 26; }

	@Override
	public void processLogic(byte[] message, int offset, int length) throws java.io.IOException {
		ResponseMemberInfo ack = MessageParser.parser.parseFrom(message, offset, length, ResponseMemberInfo.class);
		if (ack.error != null && ack.error != 0) {
			Logger.warn("Ack error=" + ErrorMessages.getMessage(ack.error) + ", code=" + ack.error);
			return;
		}

		ArrayList<MemberInfo> memberInfoList = null;
		if (ack.members != null) {
			// Sorting a copy leaves ack.members in the order it was received.
			memberInfoList = new ArrayList<>(ack.members);
			Collections.sort(memberInfoList, new Comparator<MemberInfo>() {
				@Override
				public int compare(MemberInfo memberInfo, MemberInfo t1) {
					// Subtracting in this order sorts roles from high to low: roles 2 and 1 give
					// -2 + 1 = -1, so the role-2 member sorts first.
					int diff =  - memberInfo.memberrole + t1.memberrole;
					if (0 == diff) {
						// Equal roles fall back to alphabetical username order with case ignored,
						// so "bob" sorts before "Carl".
						diff = memberInfo.username.compareToIgnoreCase(t1.username);
					}
					return diff;
				}
			});
		}

		ack(ack.requestid);
		EventBus2.getInstance().post("one_bar_list_received", new NetworkEvent(ack.requestid, memberInfoList));
	}

	@Override
	public void handleTimeout(byte[] message, int length) throws java.io.IOException {
		RequestOneBarList request = MessageParser.parser.parseFrom(message, 0, length, RequestOneBarList.class);
		fireNetworkErrorEvent("one_bar_list_received", new RequestId(request.requestid));
	}

}
