/*
 * Rebuilds the current user's list of joined bars from the server's reply. It replaces the local
 * member rows, marks the list as fetched in the session manager, asks for details on every listed
 * bar, and then announces the reply with its cursor and raw members.
 */
package com.zalsabex.bars.logic.processor;

import java.io.IOException;
import android.util.Pair;

import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.manager.BTBarSessionManager;
import com.zalsabex.bars.network.bar.GetBarInfoRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarMemberInfo;
import com.zalsabex.bars.protocol.cmd.MemberInfo;
import com.zalsabex.bars.protocol.cmd.ResponseMemberInfo;
import com.veltenex.manager.UserSession;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.event.bus.EventBus;
import com.veltenex.model.RequestId;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.util.ErrorLogger;

import java.util.ArrayList;
import java.util.List;

public class BTBarMyBarListProcessor extends AbstractTCPProcessor {
    public int getCommand() {
        return 4;
    }

    @Override
    public void processLogic(byte[] content, int offset, int length) throws IOException {
        ResponseMemberInfo response = ProtoCodec.cursorCodec.parseFrom(content, offset, length, ResponseMemberInfo.class);
        if (response.error != null && response.error != 0) {
            ErrorLogger.logError("Ack error=" + ErrorCodes.getErrorMessage(response.error)
                    + ", code=" + response.error);
        } else {
            List<MemberInfo> members = response.members;
            List<DBBarMemberInfo> dbList = new ArrayList<DBBarMemberInfo>();
            List<Integer> barIdList = new ArrayList<Integer>();
            if (members != null) {
                // Every row is keyed to the logged-in user, because the reply lists bars rather
                // than users.
                int userId = UserSession.currentUserId;
                for (MemberInfo memberInfo : members) {
                    // Entries without a bar id cannot form a row and are dropped, both from the
                    // save and from the info request.
                    if (memberInfo.barid != null) {
                        int barId = memberInfo.barid;
                        DBBarMemberInfo item = new DBBarMemberInfo(barId, userId);
                        item.update(memberInfo);

                        dbList.add(item);
                        barIdList.add(barId);
                    }
                }
            }

            DatabaseManager.getInstance().getBarMemberDao().createOrUpdateBarMembers(dbList);
            ArrayList<Integer> idsToKeep = new ArrayList<Integer>();
            for (DBBarMemberInfo item : dbList) {
                idsToKeep.add(item.getBarId());
            }
            // Saves first and then prunes: only rows whose bar id is in idsToKeep survive for this
            // user. The keep list is passed even when the reply had no members and it is empty.
            DatabaseManager.getInstance().getBarMemberDao().deleteOthersExcept(idsToKeep, UserSession.currentUserId);

            ErrorLogger.logInfo("Session Manager set my forum list requested");
            BTBarSessionManager.getInstance().setMyForumListRequested();
            // A bar-info request goes out only when at least one bar was listed. An empty reply
            // still marks the list as requested and fires the event.
            if (barIdList.size() > 0) {
                new GetBarInfoRequest(barIdList, null).start();
            }

            // The payload carries the paging cursor and the unfiltered member list. Listeners
            // therefore see entries that were skipped above.
            EventBus.getInstance().fire("my_bar_list_received",
                    new NetworkEvent(new RequestId(response.requestid), new Pair(response.cursor, response.members)));
        }

    }
}
