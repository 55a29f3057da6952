package com.zalsabex.bars.network;

import com.zalsabex.bars.protocol.cmd.CursorInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.squareup.wire.Message;

/**
 * Asks for one page of a bar's members, NUM per page from start. The answer reaches
 * BTBarGetMemberListProcessor, which takes the MemberListExtraInfo kept under this request's id
 * and, when mSaveDB is set, stores the members before it posts "get_member_list_received".
 */
public class GetMemberListRequest extends TCPBarRequest
{
    public static final int NUM = 40;

    private final int mBarId;
    private final int mStart;
    private final boolean mSaveDB;

    public GetMemberListRequest(int barId, int start)
    {
        super();
        mBarId = barId;
        mStart = start;
        mSaveDB = false;
    }

    /**
     * The first page; saveDB makes the processor write the members into the bar member table.
     */
    public GetMemberListRequest(int barId, boolean saveDB)
    {
        super();
        mBarId = barId;
        mStart = 0;
        mSaveDB = saveDB;
    }

    @Override
    protected void preStartRequest()
    {
        super.preStartRequest();
        putContext(getId(), new MemberListExtraInfo(mBarId, mSaveDB));
    }

    @Override
    protected Message getMessage()
    {
        CursorInfo cursor = new CursorInfo.Builder().start(mStart).size(NUM).build();
        RequestObjectList.Builder builder = new RequestObjectList.Builder();
        builder.objid((long) mBarId).cursor(cursor);
        builder.requestid(getId().toByteString());
        return builder.build();
    }

    @Override
    protected int getRequestCommand()
    {
        return 23;
    }

    @Override
    protected int getResponseCommand()
    {
        return 23;
    }

    public static class MemberListExtraInfo
    {
        public final int mBarId;
        public final boolean mSaveDB;

        public MemberListExtraInfo(int barId, boolean saveDB)
        {
            mBarId = barId;
            mSaveDB = saveDB;
        }
    }
}
