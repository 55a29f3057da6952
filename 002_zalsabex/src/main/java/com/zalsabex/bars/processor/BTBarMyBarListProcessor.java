/*
 * Rebuilds the current user's list of joined bars from the server reply. Each returned entry with
 * a bar id becomes a member row for the current user, and the rows are saved. Every other stored
 * bar membership of that user is deleted, the list is flagged as requested, and basic info is
 * fetched for the listed bars. It then acks and posts the cursor together with the raw member
 * list.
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
import com.veltenex.manager.UserSession;
import com.veltenex.model.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.error.ErrorMessages;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.chat3.ProtoCodec;

import java.util.ArrayList;
import java.util.List;

public class BTBarMyBarListProcessor extends AbstractTCPProcessor {
    @Override
    public void processLogic(byte[] data, int offset, int count) {
        ResponseMemberInfo res = ProtoCodec.CursorCodec.parseFrom(data, offset, count, ResponseMemberInfo.class);

        if ((res.error != null) && (res.error != 0)) {
            Logger.error("Ack error=" + ErrorMessages.describe(res.error) + ", code=" + res.error);
            return;
        }

        // Set before any row is written, so it stays true even if a later step fails.
        LocalStorage.getInstance()._setBoolean("my_bar_requested", true);
        List<DBBarMemberInfo> list = new ArrayList<>();
        List<Integer> barIds = new ArrayList<>();
        if (res.members!=null) {
            int uid = UserSession.getUserId();
            for (MemberInfo m : res.members) {
                // Entries without a bar id are skipped here, but they still reach listeners in the
                // posted pair.
                if (m.barid!=null) {
                    int barId = m.barid;
                    DBBarMemberInfo memberInfo = new DBBarMemberInfo(barId, uid);
                    memberInfo.update(m);
                    list.add(memberInfo);
                    barIds.add(barId);
                }
            }
        }
        RequestId rid = new RequestId(res.requestid);

        DatabaseManager.getInstance().getBarMemberDao().createOrUpdateBarMembers(list);
        // delete what not contained in the above
        ArrayList<Integer> barList = new ArrayList<>();
        for (DBBarMemberInfo info:list) {
            barList.add(info.getBarId());
        }
        // The kept ids are exactly those saved above; with an empty reply the list passed is
        // empty.
        DatabaseManager.getInstance().getBarMemberDao().deleteOthersExcept(barList, UserSession.getUserId());
        BTBarSessionManager.getInstance().setMyForumListRequested();

        // get basic info
        if (barIds.size()>0) {
            // One request covers all listed bars; none is sent when the list is empty.
            new GetBarInfoRequest(barIds).start();
        }

        ack(res.requestid);

        EventBus2.getInstance().post("my_bar_list_received", new NetworkEvent(rid, new Pair<>(res.cursor, res.members)));

    }

    @Override
    public int getCommand() {
        return 4;
    }

    @Override
    protected void handleTimeout(byte[] data, int length) {
        // On timeout the request id is read back from the sent RequestObjectList payload.
        RequestObjectList c = ProtoCodec.CursorCodec.parseFrom(data, 0, length, RequestObjectList.class);
        fireNetworkErrorEvent("my_bar_list_received", new RequestId(c.requestid));
    }

}
