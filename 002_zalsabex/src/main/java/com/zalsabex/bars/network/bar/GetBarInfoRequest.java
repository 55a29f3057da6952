/*
 * Requests information about one or more bars while offering locally cached copies, so each bar id
 * is sent either with its cached ObjectInfo or with zero timestamps. Every constructor ends with a
 * list of ids, and single ids are wrapped with Arrays.asList. getNetworkPacket reads the cached
 * rows for the whole list from the database and matches them to ids one by one. It then adds the
 * force-check flag and this request's id before framing.
 */
package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.protocol.cmd.ObjectInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfo;
import com.veltenex.callsignal.FramedPacket;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.model.RequestId;
import com.veltenex.util.ErrorLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GetBarInfoRequest extends TCPBarNetworkRequest {

    private List<Integer> mBarIdList = null;

    /**
     * Copied into needfullcheck; only the three-argument constructor sets it, and every other
     * constructor leaves it false.
     */
    private boolean mForceCheck = false;

    public GetBarInfoRequest(int barId) {
        this(Arrays.asList(barId), null);
    }

    public GetBarInfoRequest(int barId, MainThreadSubscriber subscriber) {
        this(Arrays.asList(barId), subscriber);
    }

    public GetBarInfoRequest(int barId, boolean needFullCheck,  MainThreadSubscriber subscriber) {
        this(Arrays.asList(barId), subscriber);
        mForceCheck = needFullCheck;
    }

    /**
     * Takes a given request id rather than a subscriber; the force-check flag stays false.
     */
    public GetBarInfoRequest(RequestId requestId, List<Integer> mBarIdList) {
        super(requestId);
        this.mBarIdList = mBarIdList;
    }

    public GetBarInfoRequest(List<Integer> barIdList, MainThreadSubscriber subscriber) {
        super(subscriber);
        this.mBarIdList = barIdList;
    }

    @Override
    protected String getResponseEvent() {
        return "get_bar_info_received";
    }

    @Override
    protected FramedPacket getNetworkPacket() {
        RequestObjectInfo.Builder builder = new RequestObjectInfo.Builder();

        List<ObjectInfo> objinfos = new ArrayList<>();

        /* check if we have cache data in local database, if yes, send its object info */
        List<DBBarInfo> currentInfos = DatabaseManager.getInstance().getBarInfoDao().getMultiple(mBarIdList);
        if (mBarIdList != null && mBarIdList.size() > 0) {
            ErrorLogger.debug("barIds=" + mBarIdList.toString());

            for (int barId : mBarIdList) {
                DBBarInfo entry = null;

                // This is a linear search for each id. For ids [3, 8] and a cache holding only a
                // valid row for 3, bar 3 sends that row's ObjectInfo and bar 8 sends objid 8 with
                // stattime and updatetime 0.
                for (DBBarInfo obj : currentInfos) {
                    if (obj.getBarId() == barId) {
                        entry = obj;
                        break;
                    }
                }

                // A cached row that fails isValid is treated the same as a missing one.
                if (entry != null && entry.isValid()) {
                    objinfos.add(entry.toObjectInfo());
                } else {
                    objinfos.add(new ObjectInfo.Builder()
                            .objid((long) barId)
                            .stattime(0)
                            .updatetime(0)
                            .build());
                }
            }
        }

        builder.needfullcheck(mForceCheck);
        builder.objs(objinfos);
        builder.requestid(getId().toByteString());

        return new FramedPacket(163, 2, builder.build().toByteArray());
    }
}
