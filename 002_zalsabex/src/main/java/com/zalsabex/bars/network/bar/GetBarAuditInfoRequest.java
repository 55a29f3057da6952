/*
 * Builds the network packet that asks for audit information about one bar, identified by a numeric
 * id given at construction. The constructor wraps that id in a one-element list. getNetworkPacket
 * later turns each stored entry into an ObjectInfo, tags the message with this request's id and
 * frames it, while getResponseEvent names the event tied to the reply.
 */
package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.protocol.cmd.ObjectInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfo;
import com.veltenex.callsignal.FramedPacket;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.util.ErrorLogger;

import java.util.ArrayList;
import java.util.List;

public class GetBarAuditInfoRequest extends TCPBarNetworkRequest {

    private List<DBBarInfo> mBarInfoList = null;
    private List<Integer> mBarIdList = null;

    public GetBarAuditInfoRequest(int barIds) {
        this(barIds, (MainThreadSubscriber) null);
    }

    public GetBarAuditInfoRequest(int barIds, MainThreadSubscriber subscriber) {
        super(subscriber);
        mBarInfoList = null;

        // The single id is kept in a list so the packet code can handle one or many ids the same
        // way.
        mBarIdList = new ArrayList<>();
        mBarIdList.add(barIds);
    }

    @Override
    protected String getResponseEvent() {
        return "get_bar_audit_info_received";
    }

    @Override
    protected FramedPacket getNetworkPacket() {
        RequestObjectInfo.Builder builder = new RequestObjectInfo.Builder();

        List<ObjectInfo> objinfos = new ArrayList<>();
        if (mBarInfoList != null && mBarInfoList.size() > 0) {
            for (DBBarInfo info : mBarInfoList) {
                objinfos.add(info.toObjectInfo());
            }
        }

        if (mBarIdList != null && mBarIdList.size() > 0) {
            ErrorLogger.debug("barIds=" + mBarIdList.toString());

            // Each id goes out with stattime and updatetime set to 0, so no cached timestamps are
            // offered for comparison.
            for (int barId : mBarIdList) {
                objinfos.add(new ObjectInfo.Builder()
                        .objid((long) barId)
                        .stattime(0)
                        .updatetime(0)
                        .build());
            }
        }

        builder.objs(objinfos);
        builder.requestid(getId().toByteString());
        return new FramedPacket(
                163,
                5,
                builder.build().toByteArray());
    }
}
