/*
 * Rebuilds the current user's list of joined bars from the server reply (command 4). Each returned
 * entry with a bar id becomes a member row for the current user in that bar. The rows are saved,
 * deleteOthersExcept is called with those bar ids, and the session is flagged as having the list.
 * Bar info for the joined bars is then requested, the retry is acknowledged, and
 * "my_bar_list_received" carries the reply's cursor and raw member list.
 */
package com.zalsabex.bars.processor;

import android.util.Pair;

import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.manager.BTBarSessionManager;
import com.zalsabex.bars.network.GetBarInfoRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.LocalStorage;
import com.zalsabex.bars.orm.bean.DBBarMemberInfo;
import com.zalsabex.bars.protocol.cmd.MemberInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.zalsabex.bars.protocol.cmd.ResponseMemberInfo;
import com.veltenex.a.CurrentUser;
import com.veltenex.c.RequestId;
import com.veltenex.h.Logger;
import com.veltenex.l.ErrorMessages;
import com.veltenex.o.a.EventBus2;
import com.veltenex.v.MessageParser;

import java.util.ArrayList;
import java.util.List;

public class BTBarMyBarListProcessor extends AbstractTCPProcessor {
	public int getCommand() { return 4; }

	@Override
	public void processLogic(byte[] message, int offset, int length) throws java.io.IOException {
		ResponseMemberInfo ack = MessageParser.parser.parseFrom(message, offset, length, ResponseMemberInfo.class);
		if (ack.error != null && ack.error != 0) {
			Logger.warn("Ack error=" + ErrorMessages.getMessage(ack.error) + ", code=" + ack.error);
			return;
		}

		// The flag is set only for a reply without error, before any rows are written.
		LocalStorage.getInstance()._setBoolean("my_bar_requested", true);

		List<DBBarMemberInfo> myBarList = new ArrayList<>();
		List<Integer> newActiveList = new ArrayList<>();

		if (ack.members != null) {
			int meId = CurrentUser.userId;
			for (MemberInfo member : ack.members) {
				// Entries without a bar id are skipped here, but they still go out in the event's
				// raw member list.
				if (member.barid != null) {
					int barId = member.barid;
					DBBarMemberInfo meInfo = new DBBarMemberInfo(barId, meId);
					meInfo.update(member);
					myBarList.add(meInfo);
					newActiveList.add(barId);
				}
			}
		}

		final RequestId reqId = new RequestId(ack.requestid);
		DatabaseManager.getInstance().getBarMemberDao().createOrUpdateBarMembers(myBarList);
		ArrayList<Integer> excludeBarIds = new ArrayList<>();
		for (DBBarMemberInfo memberInfo : myBarList) {
			excludeBarIds.add(memberInfo.getBarId());
		}
		// With an empty reply the exclude list is empty, so no bar ids are excluded from the
		// deletion for this user.
		DatabaseManager.getInstance().getBarMemberDao().deleteOthersExcept(excludeBarIds, CurrentUser.userId);
		BTBarSessionManager.getInstance().setMyForumListRequested();
		// No bar-info request is started when the reply lists no joined bars.
		if (newActiveList.size() > 0) {
			//get info of the joined bars
			new GetBarInfoRequest(newActiveList).start();
		}
		ack(ack.requestid);

		EventBus2.getInstance().post(
				"my_bar_list_received",
				new NetworkEvent(reqId, new Pair<Integer, List<MemberInfo>>(ack.cursor, ack.members))
		);
	}

	@Override
	protected void handleTimeout(byte[] message, int length) throws java.io.IOException {
		RequestObjectList request = MessageParser.parser.parseFrom(message, 0, length, RequestObjectList.class);
		fireNetworkErrorEvent("my_bar_list_received", new RequestId(request.requestid));
	}
}
