/*
 * Sends a CreatePost message with no thread id, carrying location, mentioned user ids, and both
 * thread-level and post-level extra info as serialized bytes. The TCPBarDBRequest base receives
 * the mention user id strings. Through the base, getExtraInfo() supplies a JSON string built by
 * CreateThreadRequestExtraInfo with the bar id and the share-to-Buzz flag, and the same class
 * parses it back. The response command is 0, unlike the request command.
 */
package com.zalsabex.bars.network;

import com.zalsabex.bars.protocol.cmd.CreatePost;
import com.zalsabex.bars.protocol.cmd.LocationInfo;
import com.zalsabex.bars.protocol.cmd.PostExtraInfo;
import com.zalsabex.bars.protocol.cmd.ThreadExtraInfo;
import com.veltenex.util.Logger;
import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class CreateThreadRequest extends TCPBarDBRequest {
    /**
     * Stores the bar id and the share flag as JSON; the String constructor and toJson() use the
     * same two keys.
     */
    public static class CreateThreadRequestExtraInfo {

        @SuppressWarnings("unused")
        private static final String KEY_BAR_ID = "bar_id";

        @SuppressWarnings("unused")
        private static final String SHARE_CREATED_THREAD_TO_BUZZ = "share_created_thread_to_buzz";

        private int mBarId;
        private boolean mShareCreatedThreadToBuzz = false;

        public CreateThreadRequestExtraInfo(int barId, boolean shareCreatedThreadToBuzz) {
            mBarId = barId;
            mShareCreatedThreadToBuzz = shareCreatedThreadToBuzz;
        }

        public CreateThreadRequestExtraInfo(String jsonString) {
            try {
                JSONObject extraInfo = new JSONObject(jsonString);
                mBarId = extraInfo.getInt(KEY_BAR_ID);
                // optBoolean falls back to false, so JSON without the flag parses as not shared,
                // while a missing bar id throws through handleThrowable.
                mShareCreatedThreadToBuzz = extraInfo.optBoolean(SHARE_CREATED_THREAD_TO_BUZZ, false);
            } catch (Throwable t) {
                throw handleThrowable(t);
            }
        }

        public String toJson() {
            // The string stays empty if put or toString throws, after the exception is logged.
            String extra = "";
            try {
                JSONObject extraInfo = new JSONObject();
                extraInfo.put(KEY_BAR_ID, mBarId);
                // The flag is always written, e.g. bar 5 with sharing off gives bar_id 5 and
                // share_created_thread_to_buzz false, in no fixed key order.
                extraInfo.put(SHARE_CREATED_THREAD_TO_BUZZ, mShareCreatedThreadToBuzz);
                extra = extraInfo.toString();
            } catch (JSONException e) {
                Logger.log(e);
            }
            return extra;
        }

        public int getBarId() {
            return mBarId;
        }

        public boolean getShareCreatedThreadToBuzz() {
            return mShareCreatedThreadToBuzz;
        }

        // Rethrows any throwable, checked ones included, without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException handleThrowable(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    private int mBarId;

    private LocationInfo mLocationInfo;
    private PostExtraInfo mPostExtraInfo;
    private ThreadExtraInfo mThreadExtraInfo;
    private List<Integer> mMentionUserIds;

    private boolean mShareThreadToBuzz;

    /**
     * Two mention lists arrive: the String[] goes to the base class, and the Integer list
     * mentionUserIds1 goes into the message.
     */
    public CreateThreadRequest(int barId, String[] mentionUserIds, LocationInfo locationInfo,
                               List<Integer> mentionUserIds1, ThreadExtraInfo threadExtraInfo,
                               PostExtraInfo postExtraInfo, boolean shareThreadToBuzz) {
        super(mentionUserIds);

        mBarId = barId;
        mLocationInfo = locationInfo;
        mMentionUserIds = mentionUserIds1;
        mThreadExtraInfo = threadExtraInfo;
        mPostExtraInfo = postExtraInfo;
        mShareThreadToBuzz = shareThreadToBuzz;
    }

    @Override
    protected String getExtraInfo() {
        CreateThreadRequestExtraInfo extra = new CreateThreadRequestExtraInfo(mBarId, mShareThreadToBuzz);
        return extra.toJson();
    }

    @Override
    protected int getRequestCommand() {
        return 32;
    }

    @Override
    protected int getResponseCommand() {
        return 0;
    }

    @Override
    protected Message getMessage() {
        CreatePost.Builder builder = new CreatePost.Builder();
        // No threadid is set, unlike CreatePostRequest. Here requestid takes toByteString(), where
        // CreatePostRequest uses getValue().
        builder.requestid(mRequestId.toByteString());
        builder.barid(mBarId);
        builder.location(mLocationInfo);
        // Each optional extra is serialized only when non-null, while location is set
        // unconditionally.
        if (mThreadExtraInfo != null) {
            builder.threadprotoinfo(ByteString.of(mThreadExtraInfo.toByteArray()));
        }
        if (mPostExtraInfo != null) {
            builder.protoinfo(ByteString.of(mPostExtraInfo.toByteArray()));
        }
        if (mMentionUserIds != null) {
            builder.mentionedUserIds(mMentionUserIds);
        }

        return builder.build();
    }

}
