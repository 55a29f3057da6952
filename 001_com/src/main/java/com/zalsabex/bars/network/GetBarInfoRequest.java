/*
 * Sends a RequestObjectInfo message under command 2 asking about one or more bars. For each
 * requested id, getMessage looks up the locally stored DBBarInfo. It sends that row's ObjectInfo
 * when the row is present and valid, or a bare ObjectInfo with zero stat and update times
 * otherwise. needfullcheck comes from the force flag, which only the (int, boolean) constructor
 * can turn on.
 */
package com.zalsabex.bars.network;

import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.protocol.cmd.ObjectInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfo;
import com.veltenex.model.RequestId;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class GetBarInfoRequest extends TCPBarRequest
{
    private Collection<Integer> mBarIdList = null;
    private boolean mForceCheck = false;

    public GetBarInfoRequest(RequestId requestId, List<Integer> barIds)
    {
        super(requestId);
        mBarIdList = barIds;
    }

    public GetBarInfoRequest(Collection<Integer> barIds)
    {
        super();
        mBarIdList = barIds;
    }

    public GetBarInfoRequest(int barId, boolean isForceCheck)
    {
        this(Arrays.asList(barId));
        mForceCheck = isForceCheck;
    }

    public GetBarInfoRequest(int barId)
    {
        this(Arrays.asList(barId));
    }

    @Override
    protected int getRequestCommand()
    {
        return 2;
    }

    @Override
    protected int getResponseCommand()
    {
        return 2;
    }

    @Override
    protected Message getMessage()
    {
        RequestObjectInfo.Builder builder = new RequestObjectInfo.Builder();

        ArrayList<ObjectInfo> objectInfos = new ArrayList<ObjectInfo>();
        // All requested rows are fetched in one call and then matched to ids in memory below.
        List<DBBarInfo> barInfos = DatabaseManager.getInstance().getBarInfoDao().getMultiple(mBarIdList);
        if (mBarIdList != null && mBarIdList.size() > 0)
        {
            // Ids are visited in request order, and each one gets exactly one entry, duplicates
            // included; for an empty list the loop adds nothing. Example: ids [5, 7], with only
            // bar 5 stored and valid, give [bar 5's ObjectInfo, {objid 7, stattime 0, updatetime
            // 0}].
            for (int barId : mBarIdList)
            {
                DBBarInfo barInfo = null;
                // This is a linear search over the fetched rows for each id, and the first
                // matching row wins.
                for (DBBarInfo b : barInfos)
                {
                    if (b.getBarId() == barId)
                    {
                        barInfo = b;
                        break;
                    }
                }

                if (barInfo == null || !barInfo.isValid())
                {
                    objectInfos.add(new ObjectInfo.Builder().objid(Long.valueOf(barId)).stattime(Integer.valueOf(0)).updatetime(Integer.valueOf(0)).build());
                }
                else
                {
                    objectInfos.add(barInfo.toObjectInfo());
                }
            }
        }

        builder.needfullcheck(mForceCheck);
        builder.objs(objectInfos);
        builder.requestid(getId().toByteString());
        return builder.build();
    }

}
