package com.zalsabex.bars.network;

import com.zalsabex.bars.protocol.cmd.CursorInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.veltenex.callsignal.FramedPacket;

/**
 * Fetches one page of a user's posts from the cursor start; -1 sends no cursor, so the server
 * answers with the first page.
 */
public class UserPostsRequest extends TCPBarNetworkRequest {

    public static final int START_DEFAULT = -1;

    private final int mUserId;
    private final int mStart;

    public UserPostsRequest(int userId, int start) {
        super();
        mUserId = userId;
        mStart = start;
    }

    @Override
    protected String getResponseEvent() {
        return "user_posts_received";
    }

    @Override
    protected FramedPacket getNetworkPacket() {
        RequestObjectList.Builder builder = new RequestObjectList.Builder();
        if (mStart != START_DEFAULT) {
            builder.cursor(new CursorInfo.Builder().start(mStart).build());
        }
        builder.objid((long) mUserId);
        builder.requestid(getId().toByteString());
        return new FramedPacket(163, 98, builder.build().toByteArray());
    }
}
