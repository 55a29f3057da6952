/*
 * Builds a plain-text transcript of a chat's recent messages for display or reporting.
 * formatRecentHistory queries the chat's history with bounds 0 and 20 and reverses the result. It
 * writes a date header whenever the day changes, then formats each message as its time, its sender
 * and a body. The body is either the text or a bracketed label from buildMediaLabel. Output stops
 * before the first message line that would push the running length of message lines past 1000
 * characters.
 */
package com.zalsabex.chathistory;

import com.zalsabex.app.mm.R;
import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.chat.item.TextItem;
import com.veltenex.chat.item.VoiceItem;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.TimeUtils;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class ChatHistoryFormatter {
    public static String formatRecentHistory(final int chatId) {
        final List<BBChatMsgInfo> msgs = UserDatabase.getInstance().queryChatHistory(chatId, 0L, 20L);
        String content = "";
        // Reversed so the loop walks the messages in the opposite order to the query result; date
        // headers and the size cap follow this order.
        Collections.reverse(msgs);
        String currDate = "";
        String lastDate = "";
        int chatHistorySize = 0;
        int chatHistoryMaxSize = 1000;
        for (BBChatMsgInfo bbchatmsg: msgs) {
            currDate = TimeUtils.formatWithPattern("EEE, dd/MM/yyyy", bbchatmsg.getTimestamp());
            // A header is written for the first message, since lastDate starts empty, and again
            // each time the formatted day changes; consecutive messages from one day share a
            // header.
            if (!currDate.equals(lastDate)) {
                content += "\n" + currDate + "\r\n";
            }
            lastDate = currDate;
            String line;
            if (bbchatmsg.getMetatag().startsWith("text")) {
                // Text messages of type 1 show only the whisper label, never their text.
                if (bbchatmsg.getType() == 1)
                    line = "[" + ResourceHelper.getString(R.string.text_chat_history_whisper) + "]";
                else
                    line = new TextItem(bbchatmsg).getText();
            } else if(bbchatmsg.getMetatag().startsWith("img")) {
                // This version's image message (ImageInfo) carries no caption: the label stands alone.
                line = buildMediaLabel(bbchatmsg.getMetatag(), null);
            } else if (bbchatmsg.getMetatag().startsWith("vn")) {
                VoiceItem vn = new VoiceItem(bbchatmsg);
                line = buildMediaLabel(bbchatmsg.getMetatag(), vn.getText());
            } else {
                // contact info, doodle, gif, loc, sticker, vcall
                line = buildMediaLabel(bbchatmsg.getMetatag(), null);
            }
            String whom;
            // A from id of 0 is shown with the current user's own nickname; any other id uses the
            // message's user display name.
            if (bbchatmsg.getFromId() == 0) {
                whom = MyUserInfoManager.getInstance().getNickname2();
            } else {
                whom = bbchatmsg.getUserInfo().getDisplayName();
            } 

            // Right-aligns the time in 8 columns and the sender in 16, followed by a tab and the
            // body. For example, time "10:05", sender "Ann" and body "hi" give three spaces,
            // "10:05", one space, thirteen spaces, "Ann", a tab, "hi" and CRLF.
            line = String.format(Locale.ENGLISH, "%8s %16s\t%s\r\n", 
                    TimeUtils.formatTimeOnly(bbchatmsg.getTimestamp()),
                    whom,
                    line);
            // Only message lines count toward the 1000-character cap, not date headers. The line
            // that crosses the cap is dropped and no later message is read, so the output can end
            // with a date header that has no message under it.
            chatHistorySize += line.length();
            if (chatHistorySize > chatHistoryMaxSize) {
                break;
            }
            content += line;
        }
        return content;
    }

    /**
     * Returns "[" plus the label for the metatag's prefix, then " : " and the text when text is
     * non-null, then "]". For example, a "vn" tag with text "hello" gives the voice-note label
     * followed by " : hello" inside the brackets. An unrecognised prefix returns the empty string,
     * so such a message prints with an empty body.
     */
    private static String buildMediaLabel(final String metatag, String text) {
        String content = "";
        if (metatag.startsWith("vcard")) {
            content = "[" + ResourceHelper.getString(R.string.text_chat_history_contact_info);
        } else if (metatag.startsWith("doodle")) {
            content = "[" + ResourceHelper.getString(R.string.text_chat_history_doodle);
        } else if (metatag.startsWith("img")) {
            content = "[" + ResourceHelper.getString(R.string.bt_report_chat_history_image_tag);
        } else if (metatag.startsWith("gif")) {
            content = "[" + ResourceHelper.getString(R.string.bt_report_chat_history_image_tag);
        } else if (metatag.startsWith("loc")) {
            content = "[" + ResourceHelper.getString(R.string.title_location);
        } else if (metatag.startsWith("sticker")) {
            content = "[" + ResourceHelper.getString(R.string.text_chat_history_sticker);
        } else if (metatag.startsWith("vn")) {
            content = "[" + ResourceHelper.getString(R.string.text_chat_history_voice_note);
        } else if (metatag.startsWith("vcall")) {
            content = "[" + ResourceHelper.getString(R.string.text_chat_history_voice_call);
        } else {
            return content;
        }

        if (text != null) {
            content += " : " + text;
        }
        content += "]";
        return content;
    }
}
