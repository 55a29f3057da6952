/*
 * Decodes a member list reply into (user id, role) pairs plus the cursor's next start and posts
 * them as a MemberRoleEvent under "get_member_received". Error replies are logged and produce no
 * event.
 */
package com.zalsabex.bars.logic.processor;

import java.io.IOException;
import android.util.Pair;

import com.zalsabex.bars.logic.event.MemberRoleEvent;
import com.zalsabex.bars.protocol.cmd.MemberInfo;
import com.zalsabex.bars.protocol.cmd.ResponseMemberInfo;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.event.bus.EventBus;
import com.veltenex.model.RequestId;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.util.ErrorLogger;

import java.util.ArrayList;
import java.util.List;

public class BTBarGetMemberListProcessor
	extends AbstractTCPProcessor
{
    private static final int MAX_STORED_MEMBER = 50;

	@Override
    public void processLogic(byte[] data, int offset, int length) throws IOException
    {
		final ResponseMemberInfo response = ProtoCodec.CursorCodec.parseFrom(data, offset, length, ResponseMemberInfo.class);

        if (response.error != null && response.error != 0)
        {
            ErrorLogger.logError("Ack error=" + ErrorCodes.getErrorMessage(response.error) + ", code=" + response.error);
            return;
        }

        List<MemberInfo> infoList = response.members;

        RequestId requestId = new RequestId(response.requestid);
		List<Pair<Integer, Integer>> memberRoles = new ArrayList<Pair<Integer, Integer>>();
		// A null member list yields an empty pair list, so the event is still posted.
		if (infoList != null)
		{
			for (MemberInfo info : response.members)
			{
				// Pairs keep the reply's member order, with the user id first and the role second.
				memberRoles.add(new Pair<Integer, Integer>(info.userid, info.role));
			}
		}
		// nextStart stays null when the reply has no cursor, and it is also null when the cursor's
		// start is unset.
		Integer nextStart = response.cursor == null ? null : response.cursor.start;

        MemberRoleEvent event = new MemberRoleEvent(requestId, memberRoles, nextStart);
		EventBus.getInstance().post("get_member_received", event);
	}

	public int getCommand()
	{
		return 23;
	}
}
