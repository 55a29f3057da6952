package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.protocol.cmd.ObjectInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfo;
import com.veltenex.callsignal.FramedPacket;
import com.veltenex.event.bus.Subscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for one user's bar statistics (threads, posts, comments, likes).
 */
public class UserStatsRequest extends TCPBarNetworkRequest {
    private final int mUserId;

    public UserStatsRequest(int userId) {
        super();
        mUserId = userId;
    }

    /**
     * The callback gets the reply's network event, whose data is the user's stats, or null when
     * no reply comes in time.
     */
    public UserStatsRequest(int userId, Subscriber callback) {
        super(callback);
        mUserId = userId;
    }

    @Override
    protected String getResponseEvent() {
        return "user_stats_received";
    }

    @Override
    protected FramedPacket getNetworkPacket() {
        RequestObjectInfo.Builder builder = new RequestObjectInfo.Builder();
        List<ObjectInfo> objs = new ArrayList<ObjectInfo>();
        objs.add(new ObjectInfo.Builder().objid((long) mUserId).build());
        builder.objs(objs);
        builder.requestid(getId().toByteString());
        return new FramedPacket(163, 96, builder.build().toByteArray());
    }
}
