/*
 * Turns a chat's stored content into a game message-center message: it decodes the content through
 * ChatContentHelper, parses it as JSON and wraps the resulting object.
 */
package com.zalsabex.game.ui.messagecenter;

import com.veltenex.bean.BBBuddyChat;
import com.veltenex.content.ChatContentHelper;
import com.veltenex.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class BTGameMessageContentParser {

    public static BTGameMessageCenterMessage parse(BBBuddyChat chat)
    {
        String json = ChatContentHelper.decodeContent(chat.getContent());
        BTGameMessageCenterMessage result = null;
        JSONObject object;
        try {
            object = new JSONObject(json);
            result = new BTGameMessageCenterMessage(object);
        } catch (JSONException e) {
            // Malformed JSON is logged and null is returned, so callers must check for null.
            Logger.logException(e);
        }

        return result;
    }
}
