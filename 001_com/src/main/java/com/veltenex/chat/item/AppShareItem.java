/*
 * Turns a buddy chat message whose content is UTF-8 JSON into an app-share item, reading app id,
 * image, title, message, sender open id and the Android URI into fields that the getters return
 * unchanged. Parsing happens once in the constructor, and generateBuddyTypeItem returns null, so
 * the item is never encoded back into a buddy message.
 */
package com.veltenex.chat.item;

import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.util.AppLog;

import org.json.JSONObject;

public final class AppShareItem extends ChatItem {

    private int appId;
    private String uri;
    private String title;
    private String image;
    private String message;
    private String fromOpenId;

    public AppShareItem(BBChatMsgInfo msg) {
        super(0, msg);
        try {
            // Keys are read in order, so a missing key or bad JSON stops at that step: earlier
            // fields keep their values, later ones stay null or 0, and the error is only logged.
            JSONObject jObject = new JSONObject(new String(msg.getContent(), "UTF-8"));
            JSONObject app = jObject.getJSONObject("app");
            appId = app.getInt("app_id");
            image = jObject.getString("image");
            title = jObject.getString("title");
            message = jObject.getString("message");
            fromOpenId = jObject.getString("from_open_id");
            JSONObject js = jObject.getJSONObject("uri");
            uri = js.getString("android");
        } catch (Exception e) {
            AppLog.logException(e);
        }
    }

    @Override
    public BBChatMsgInfo generateBuddyTypeItem() {
        return null;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public int getAppId() {
        return appId;
    }

    public String getUri() {
        return uri;
    }

    public String getImage() {
        return image;
    }

    public String getFromOpenId() {
        return fromOpenId;
    }
}
