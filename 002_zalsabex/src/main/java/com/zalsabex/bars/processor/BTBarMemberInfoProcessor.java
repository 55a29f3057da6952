/*
 * Stores the member records returned for one bar's member-info request. The bar id comes from the
 * Integer context saved with the request. Returned members are matched against existing rows,
 * updated or created, and saved in one batch. Each returned user id is then noted in BTBarCache.
 * An error reply is only logged and is not acked.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.manager.BTBarCache;
import com.zalsabex.bars.network.TCPBarRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarMemberInfo;
import com.zalsabex.bars.protocol.cmd.MemberInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfo;
import com.zalsabex.bars.protocol.cmd.ResponseMemberInfo;
import com.veltenex.model.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.error.ErrorMessages;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.chat3.ProtoCodec;

import java.util.ArrayList;
import java.util.List;

public class BTBarMemberInfoProcessor extends AbstractTCPProcessor {
    @Override
    public void processLogic(byte[] data, int offset, int count) {
        ResponseMemberInfo res = ProtoCodec.CursorCodec.parseFrom(data, offset, count, ResponseMemberInfo.class);

        if ((res.error != null) && (res.error != 0)) {
            Logger.error("Ack error=" + ErrorMessages.describe(res.error) + ", code=" + res.error);
            return;
        }

        List<MemberInfo> l = res.members; // can be empty
        RequestId rid = new RequestId(res.requestid);
        // The context is the Integer bar id; a repeated reply or an unknown id finds none and is
        // only acked.
        Object context = TCPBarRequest.removeContext(rid);
        if (context == null) {
            ack(res.requestid);
            return;
        }
        int barId = (int) context;
        // Collects every returned user id, including ones whose record ends up neither matched nor
        // created.
        List<Integer> idl = new ArrayList<>();

        if (l != null) {

            for (MemberInfo m : l) {
                idl.add(m.userid);
            }
            // Loads the existing rows for these users in one query. Each reply entry is then
            // matched by bar and user id in a nested loop, so the cost grows with entries times
            // rows.
            List<DBBarMemberInfo> infoList = DatabaseManager.getInstance().getBarMemberDao().getList(barId, idl);
            List<DBBarMemberInfo> list2 = new ArrayList<>();
            BTBarCache c = BTBarCache.getInstance();

            for (MemberInfo m : l) {
                boolean found = false;
                for (DBBarMemberInfo barMemberInfo : infoList) {
                    if (barMemberInfo.getBarId()==barId && barMemberInfo.getUserId()==m.userid) {
                        barMemberInfo.update(m);
                        list2.add(barMemberInfo);
                        found = true;
                        break;
                    }
                }
                // A new row takes its bar id from the entry itself, not from the context. Entries
                // missing barid or userid are not stored.
                if (!found && m.barid!=null && m.userid!=null) {
                    DBBarMemberInfo barMemberInfo = new DBBarMemberInfo(m.barid, m.userid);
                    barMemberInfo.update(m);
                    list2.add(barMemberInfo);
                }
            }

            DatabaseManager.getInstance().getBarMemberDao().createOrUpdateBarMembers(list2);
            // For example, entries for users 5 and 9 where only 5 is stored give an update for 5,
            // a new row for 9 if it has both ids, and cache marks for both.
            for (Integer uid : idl) {
                c.putMemberInfo(barId, uid);
            }
        }

        ack(res.requestid);
        EventBus2.getInstance().post("get_member_info_received", new NetworkEvent(rid, barId)); // may receive member even if not found
    }

    @Override
    public int getCommand() {
        return 16;
    }

    @Override
    protected void handleTimeout(byte[] data, int length) {
        RequestObjectInfo c = ProtoCodec.CursorCodec.parseFrom(data, 0, length, RequestObjectInfo.class);
        fireNetworkErrorEvent("get_member_info_received", new RequestId(c.requestid));
    }

}
