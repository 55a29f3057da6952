/*
 * Asks for member details of several users within one bar. The bar id goes into superiorid and
 * each distinct user id becomes an ObjectInfo. The bar id is also stored as context under this
 * request's id before the message is framed.
 */
package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.protocol.cmd.ObjectInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfo;
import com.veltenex.callsignal.FramedPacket;
import com.veltenex.event.bus.Subscriber;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class GetMemberInfoRequest extends TCPBarNetworkRequest {

    int barId;
    HashSet<Integer> userIds;

    public GetMemberInfoRequest(int barId, java.util.Collection<Integer> userIds) {
        this(barId, new java.util.ArrayList<Integer>(userIds), (Subscriber) null);
    }

    public GetMemberInfoRequest(int barId, List<Integer> userIds, Subscriber subscriber) {
        super(subscriber);

        // Copying into a HashSet drops duplicates, so [5, 5, 7] sends two entries, and the order
        // of entries follows the set rather than the caller's list.
        this.userIds = new HashSet<>(userIds);
        this.barId = barId;
    }

    @Override
    protected String getResponseEvent() {
        return "get_member_info_received";
    }

    @Override
    protected FramedPacket getNetworkPacket() {
        RequestObjectInfo.Builder b = new RequestObjectInfo.Builder();
        b.superiorid((long) barId);

        List<ObjectInfo> objinfos = new ArrayList<>();
        for (int userId : userIds) {
            objinfos.add(new ObjectInfo.Builder().objid((long) userId).build());
        }
        b.objs(objinfos);

        putContext(getId(), barId);
        b.requestid(getId().toByteString());

        return new FramedPacket(163, 16, b.build().toByteArray());
    }
}
