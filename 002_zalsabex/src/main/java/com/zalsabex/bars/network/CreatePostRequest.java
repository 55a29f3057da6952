/*
 * Sends a CreatePost message adding a post to a thread, with location, a mention list and
 * serialized PostExtraInfo; the TCPBarDBRequest base receives the mention user id strings.
 * getExtraInfo() supplies the base with a JSON string built by CreatePostRequestExtraInfo, holding
 * the bar id, the thread id and, when present, share info. The same class parses that JSON back.
 * The response command is 0, unlike the request command.
 */
package com.zalsabex.bars.network;

import android.text.TextUtils;

import com.zalsabex.bars.protocol.cmd.CreatePost;
import com.zalsabex.bars.protocol.cmd.LocationInfo;
import com.zalsabex.bars.protocol.cmd.PostExtraInfo;
import com.veltenex.e.a.ForumShareInfo;
import com.veltenex.j.Logger;
import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class CreatePostRequest extends TCPBarDBRequest {

    private int mBarId;
    private long mThreadId;

    private LocationInfo mLocationInfo;
    private PostExtraInfo mPostExtraInfo;
    private List<Integer> mMentionFriends;
    private ForumShareInfo mCreatePostToBuzzShareInfo;


    /**
     * Round-trips the bar id, the thread id and an optional ForumShareInfo through a JSON string.
     * toJson() and the String constructor must use the same three keys.
     */
    public static class CreatePostRequestExtraInfo {
        @SuppressWarnings("unused")
        private static final String KEY_BAR_ID = "bar_id";

        @SuppressWarnings("unused")
        private static final String KEY_THREAD_ID = "thread_id";

        @SuppressWarnings("unused")
        private static final String KEY_CREATE_POST_TO_BUZZ = "create_post_to_buzz";

        private int mBarId;

        private long mThreadId;

        private ForumShareInfo mBuzzShareForumInfo;

        public CreatePostRequestExtraInfo(int barId, long threadId, ForumShareInfo buzzShareInfo) {
            mBarId = barId;
            mThreadId = threadId;
            mBuzzShareForumInfo = buzzShareInfo;
        }

        public String toJson() {
            // The string starts empty, so a JSONException yields an empty string after logging
            // rather than a partial object.
            String extra = "";
            try {
                JSONObject extraInfo = new JSONObject();
                extraInfo.put(KEY_BAR_ID, mBarId);
                extraInfo.put(KEY_THREAD_ID, mThreadId);
                // Share info is written only when set, so JSON from a request without it has just
                // bar_id and thread_id, e.g. bar 5 and thread 7 give those two keys with values 5
                // and 7.
                if (mBuzzShareForumInfo != null) {
                    extraInfo.put(KEY_CREATE_POST_TO_BUZZ, mBuzzShareForumInfo.toTransferString());
                }
                extra = extraInfo.toString();
            } catch (JSONException e) {
                Logger.log(e);
            }
            return extra;
        }

        public CreatePostRequestExtraInfo(String jsonString) {
            try {
                JSONObject extraInfo = new JSONObject(jsonString);
                // getInt and getLong throw JSONException when a key is missing or not numeric; the
                // catch rethrows it unchecked through handleThrowable.
                mBarId = extraInfo.getInt(KEY_BAR_ID);
                mThreadId = extraInfo.getLong(KEY_THREAD_ID);

                // optString returns an empty string for a missing key, so TextUtils.isEmpty leaves
                // mBuzzShareForumInfo null in that case.
                String tmp = extraInfo.optString(KEY_CREATE_POST_TO_BUZZ);
                if (!TextUtils.isEmpty(tmp)) {
                    mBuzzShareForumInfo = new ForumShareInfo();
                    mBuzzShareForumInfo.fromTransferString(tmp);
                }
            } catch (Throwable t) {
                // handleThrowable always throws, so this throw statement never receives a return
                // value.
                throw handleThrowable(t);
            }
        }

        public ForumShareInfo getBuzzShareForumInfo() {
            return mBuzzShareForumInfo;
        }

        // Rethrows any throwable, checked ones included, without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException handleThrowable(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    public CreatePostRequest(int barId, long threadId, String[] mentionUserIds,
                             LocationInfo locationInfo, List<Integer> mentionFriends,
                             PostExtraInfo postExtraInfo, ForumShareInfo createPostToBuzzShareInfo) {
        // The String[] of mention ids goes to the base class, while mentionFriends, a separate
        // Integer list, goes into the message.
        super(mentionUserIds);

        mBarId = barId;
        mThreadId = threadId;

        mLocationInfo = locationInfo;
        mMentionFriends = mentionFriends;
        mPostExtraInfo = postExtraInfo;
        mCreatePostToBuzzShareInfo = createPostToBuzzShareInfo;
    }

    @Override
    protected String getExtraInfo() {
        // A fresh extra-info object is built on each call from the current fields.
        CreatePostRequestExtraInfo extra = new CreatePostRequestExtraInfo(mBarId, mThreadId, mCreatePostToBuzzShareInfo);
        return extra.toJson();
    }

    @Override
    protected int getRequestCommand() {
        return 48;
    }

    @Override
    protected int getResponseCommand() {
        return 0;
    }

    @Override
    protected Message getMessage() {
        CreatePost.Builder builder = new CreatePost.Builder();
        builder.requestid(mRequestId.getValue());
        builder.barid(mBarId);
        builder.threadid(mThreadId);
        // location is set even when null; protoinfo and mentionedUserIds are set only when
        // present.
        builder.location(mLocationInfo);
        if (mPostExtraInfo != null) {
            builder.protoinfo(ByteString.of(mPostExtraInfo.toByteArray()));
        }
        if (mMentionFriends != null) {
            builder.mentionedUserIds(mMentionFriends);
        }

        return builder.build();
    }
}
