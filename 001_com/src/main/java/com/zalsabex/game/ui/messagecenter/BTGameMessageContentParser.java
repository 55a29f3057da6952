/*
 * Turns a chat message's byte content into a game message-center entry. The content is decoded to
 * a string, parsed as a JSON object, and the title, time and app_id fields are read from it.
 * Malformed JSON is logged and yields null, so callers must handle a null result.
 */
package com.zalsabex.game.ui.messagecenter;

import com.veltenex.bean.BBBuddyChat;
import com.veltenex.util.StringUtils;
import com.veltenex.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class BTGameMessageContentParser {
    /**
     * Returns null when the decoded text is not a JSON object. The result is otherwise never null.
     */
    public static BTGameMessageCenterMessage parse(BBBuddyChat chat) {
        BTGameMessageCenterMessage message = null;
        String strData = StringUtils.decodeBytes(chat.getContent());
        try {
            final JSONObject json = new JSONObject(strData);
            message = new BTGameMessageCenterMessage(json);
        } catch (JSONException e) {
            Logger.log(e);
        }
        return message;
    }

    public static class BTGameMessageCenterMessage {
        private String title;
        private long time;
        private int appId;

        protected BTGameMessageCenterMessage(JSONObject json) {
            // Missing fields do not throw: optString gives an empty string and optInt gives 0.
            title = json.optString("title");
            // The value is read as a double and cast, so a fraction is truncated, as in 12.9
            // becoming 12. A missing time yields NaN, which casts to 0.
            time = (long) json.optDouble("time");
            appId = json.optInt("app_id");
        }

        public String getTitle() {
			return title;
		}

        public long getTime() {
			return time;
		}

        public int getAppId() {
			return appId;
		}
    }
}
