package com.zalsabex.bars.orm.bean;

import android.text.TextUtils;

import com.zalsabex.bars.data.ImageDetail;
import com.zalsabex.bars.ui.newpost.BTBarComposeBaseView.UrlContent;
import com.veltenex.geo.GeoPoint;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * A saved, unsent thread or post under its own id (a new one for each draft made), found by bar,
 * thread and post id: thread id -1 is a new thread, post id -1 a new post in the thread, any other
 * pair an edit. The content is a ThreadDraftObj as JSON.
 */
@DatabaseTable(tableName = "bb_bar_draft")
public class DBBarDraft {
    public static final String FIELD_BAR_ID = "bar_id";
    public static final String FIELD_THREAD_ID = "thread_id";
    public static final String FIELD_POST_ID = "post_id";

    @DatabaseField(columnName = "draft_id", id = true)
    private String draftId;

    @DatabaseField(columnName = FIELD_BAR_ID, index = true)
    private int barId;

    @DatabaseField(columnName = FIELD_THREAD_ID)
    private long threadId;

    @DatabaseField(columnName = FIELD_POST_ID)
    private long postId;

    @DatabaseField(columnName = "content_info")
    private String contentInfo;

    public DBBarDraft() {
    }

    private DBBarDraft(int barId, long threadId, long postId, String contentInfo) {
        this.draftId = UUID.randomUUID().toString();
        this.barId = barId;
        this.threadId = threadId;
        this.postId = postId;
        this.contentInfo = contentInfo;
    }

    public static DBBarDraft generateNewThread(int barId, String contentInfo) {
        return new DBBarDraft(barId, -1L, -1L, contentInfo);
    }

    public static DBBarDraft generateNewPost(int barId, long threadId, String contentInfo) {
        return new DBBarDraft(barId, threadId, -1L, contentInfo);
    }

    public static DBBarDraft generateEditThreadAndPost(int barId, long threadId, long postId, String contentInfo) {
        return new DBBarDraft(barId, threadId, postId, contentInfo);
    }

    public String getContentInfo() {
        return contentInfo;
    }

    /**
     * What a compose screen held: title, text, local and remote images, link, mentioned users,
     * location and link preview. toString gives the JSON that the constructor from a string reads
     * back.
     */
    public static class ThreadDraftObj {
        private static final String KEY_TITLE = "title";
        private static final String KEY_CONTENT = "content";
        private static final String KEY_LOCAL_IMAGES = "local_images";
        private static final String KEY_REMOTE_IMAGES = "remote_images";
        private static final String KEY_URL = "url";
        private static final String KEY_MENTIONS = "mentions";
        private static final String KEY_LOCATION = "location";
        private static final String KEY_URL_CONTENT = "url_content";

        private String mTitle;
        private String mContent;
        private List<ImageDetail> mLocalImages;
        private List<ImageDetail> mRemoteImages;
        private String mUrl;
        private List<Integer> mMentionList;
        private GeoPoint mLocationInfo;
        private UrlContent mUrlContent;

        public ThreadDraftObj(String title, String content, List<ImageDetail> localImages,
                List<ImageDetail> remoteImages, String url, List<Integer> mentionList,
                GeoPoint locationInfo, UrlContent urlContent) {
            mTitle = title;
            mContent = content;
            mLocalImages = localImages;
            mRemoteImages = remoteImages;
            mUrl = url;
            mMentionList = mentionList;
            mLocationInfo = locationInfo;
            mUrlContent = urlContent;
        }

        public ThreadDraftObj(String json) throws JSONException {
            JSONObject obj = new JSONObject(json);
            mTitle = obj.optString(KEY_TITLE);
            mContent = obj.optString(KEY_CONTENT);
            mLocalImages = readImages(obj.optJSONArray(KEY_LOCAL_IMAGES));
            mRemoteImages = readImages(obj.optJSONArray(KEY_REMOTE_IMAGES));
            mUrl = obj.optString(KEY_URL);
            mMentionList = new ArrayList<Integer>();
            JSONArray mentions = obj.optJSONArray(KEY_MENTIONS);
            if (mentions != null) {
                for (int i = 0; i < mentions.length(); i++) {
                    mMentionList.add(mentions.getInt(i));
                }
            }
            String location = obj.optString(KEY_LOCATION);
            if (!TextUtils.isEmpty(location)) {
                mLocationInfo = new GeoPoint();
                mLocationInfo.fromTransferString(location);
            }
            mUrlContent = UrlContent.generateUrlContent(obj.optString(KEY_URL_CONTENT));
        }

        private static List<ImageDetail> readImages(JSONArray array) throws JSONException {
            List<ImageDetail> images = new ArrayList<ImageDetail>();
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    images.add(new ImageDetail(array.getString(i)));
                }
            }
            return images;
        }

        private static JSONArray writeImages(List<ImageDetail> images) {
            JSONArray array = new JSONArray();
            if (images != null) {
                for (ImageDetail image : images) {
                    array.put(image.toString());
                }
            }
            return array;
        }

        @Override
        public String toString() {
            JSONObject obj = new JSONObject();
            try {
                obj.put(KEY_TITLE, mTitle);
                obj.put(KEY_CONTENT, mContent);
                obj.put(KEY_LOCAL_IMAGES, writeImages(mLocalImages));
                obj.put(KEY_REMOTE_IMAGES, writeImages(mRemoteImages));
                obj.put(KEY_URL, mUrl);
                obj.put(KEY_MENTIONS, new JSONArray(mMentionList == null ? new ArrayList<Integer>() : mMentionList));
                if (mLocationInfo != null) {
                    obj.put(KEY_LOCATION, mLocationInfo.toTransferString());
                }
                if (mUrlContent != null) {
                    obj.put(KEY_URL_CONTENT, mUrlContent.toJsonString());
                }
            } catch (JSONException e) {
                // only a non-finite number fails here, and the draft holds none
            }
            return obj.toString();
        }

        public String getTitle() {
            return mTitle;
        }

        public String getContent() {
            return mContent;
        }

        public List<ImageDetail> getLocalImageId() {
            return mLocalImages;
        }

        public List<ImageDetail> getRemoteImageId() {
            return mRemoteImages;
        }

        public String getUrl() {
            return mUrl;
        }

        public List<Integer> getMentionList() {
            return mMentionList;
        }

        public GeoPoint getLocationInfo() {
            return mLocationInfo;
        }

        public UrlContent getUrlContent() {
            return mUrlContent;
        }
    }
}
