/*
 * Sends a CreatePost message under command 48 to add a post to an existing thread; its response
 * code is 0 rather than the request code. As a TCPBarDBRequest, it passes the file paths to its
 * superclass. It supplies extra info as the JSON from
 * CreatePostRequest$CreatePostRequestExtraInfo, built from the bar id, the thread id and the
 * optional share info.
 */
package com.zalsabex.bars.network;

import com.zalsabex.bars.protocol.cmd.CreatePost;
import com.zalsabex.bars.protocol.cmd.LocationInfo;
import com.zalsabex.bars.protocol.cmd.PostExtraInfo;
import com.veltenex.data.share.ForumShareInfo;
import com.squareup.wire.Message;

import com.squareup.wire.ByteString;

import java.util.List;

public class CreatePostRequest extends TCPBarDBRequest
{
    @Override
    protected String getExtraInfo()
    {
        // The extra info is rebuilt from the current fields on each call rather than cached.
        CreatePostRequest$CreatePostRequestExtraInfo createPostRequestExtraInfo = new CreatePostRequest$CreatePostRequestExtraInfo(mBarId, mThreadId, mCreatePostToBuzzShareInfo);
        return createPostRequestExtraInfo.toJson();
    }

    private int mBarId;
    private long mThreadId;
    private LocationInfo mLocationInfo;
    private List<Integer> mMentionFriends;
    private PostExtraInfo mPostExtraInfo;
    private ForumShareInfo mCreatePostToBuzzShareInfo;

    public CreatePostRequest(int barId, long threadId, String[] paths, LocationInfo locationInfo, List<Integer> mentionFriends, PostExtraInfo postExtraInfo, ForumShareInfo shareInfo)
    {
        super(paths);

        mBarId = barId;
        mThreadId = threadId;
        mLocationInfo = locationInfo;
        mMentionFriends = mentionFriends;
        mPostExtraInfo = postExtraInfo;
        mCreatePostToBuzzShareInfo = shareInfo;
    }

    @Override
    protected Message getMessage()
    {
        CreatePost.Builder builder = new CreatePost.Builder();
        builder.requestid(mRequestId.toByteString());
        builder.barid(mBarId);
        builder.threadid(mThreadId);
        // The location is set as given, without a null check, while the extra info and the mention
        // list below are added only when not null.
        builder.location(mLocationInfo);
        if (mPostExtraInfo != null)
        {
            // The post's extra info object is serialized to bytes and carried as protoinfo.
            builder.protoinfo(ByteString.of(mPostExtraInfo.toByteArray()));
        }
        if (mMentionFriends != null)
        {
            builder.mentionedUserIds(mMentionFriends);
        }
        return builder.build();
    }

    @Override
    protected int getRequestCommand()
    {
        return 48;
    }

    @Override
    protected int getResponseCommand()
    {
        return 0;
    }
}
