/*
 * Sends a CreatePost message with no thread id under command 32; its response code is 0.
 * Thread-level extra info goes into threadprotoinfo and post-level extra info into protoinfo, each
 * serialized only when present. Mentioned user ids are added when not null. As a TCPBarDBRequest,
 * it passes file paths to its superclass and supplies JSON extra info holding the bar id and the
 * share flag.
 */
package com.zalsabex.bars.network;

import com.zalsabex.bars.protocol.cmd.CreatePost$Builder;
import com.zalsabex.bars.protocol.cmd.LocationInfo;
import com.zalsabex.bars.protocol.cmd.PostExtraInfo;
import com.zalsabex.bars.protocol.cmd.ThreadExtraInfo;
import com.squareup.wire.Message;

import com.squareup.wire.ByteString;

import java.util.List;

public class CreateThreadRequest extends TCPBarDBRequest
{
    @Override
    protected String getExtraInfo()
    {
        // The extra info JSON is rebuilt from the current bar id and share flag on every call.
        return new CreateThreadRequest$CreateThreadRequestExtraInfo(mBarId, mShareThreadToBuzz).toJson();
    }

    private int mBarId;
    private LocationInfo mLocationInfo;
    private List<Integer> mMentionUserIds;
    private ThreadExtraInfo mThreadExtraInfo;
    private PostExtraInfo mPostExtraInfo;
    private boolean mShareThreadToBuzz;

    public CreateThreadRequest(int barId, String[] paths, LocationInfo locationInfo, List<Integer> mentionUserIds, ThreadExtraInfo threadExtraInfo, PostExtraInfo postExtraInfo, boolean shareThreadToBuzz)
    {
        super(paths);

        mBarId = barId;
        mLocationInfo = locationInfo;
        mMentionUserIds = mentionUserIds;
        mThreadExtraInfo = threadExtraInfo;
        mPostExtraInfo = postExtraInfo;
        mShareThreadToBuzz = shareThreadToBuzz;
    }

    @Override
    protected Message getMessage()
    {
        CreatePost$Builder builder = new CreatePost$Builder();
        builder.requestid(mRequestId.getValue());
        builder.barid(mBarId);
        // The location is set as given, even when it is null.
        builder.location(mLocationInfo);
        if (mThreadExtraInfo != null)
        {
            builder.threadprotoinfo(ByteString.of(mThreadExtraInfo.toByteArray()));
        }
        if (mPostExtraInfo != null)
        {
            builder.protoinfo(ByteString.of(mPostExtraInfo.toByteArray()));
        }
        if (mMentionUserIds != null)
        {
            builder.mentionedUserIds(mMentionUserIds);
        }
        return builder.build();
    }

    @Override
    protected int getRequestCommand()
    {
        return 32;
    }

    @Override
    protected int getResponseCommand()
    {
        return 0;
    }
}
