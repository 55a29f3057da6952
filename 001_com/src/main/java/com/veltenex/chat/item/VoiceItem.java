/*
 * Reads a voice note's text and duration from a buddy or group message, turning the duration
 * string into a rounded whole number, and decides whether the note may be played.
 */
package com.veltenex.chat.item;

import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.chat.ChatMessage;
import com.veltenex.chat3.MessageCodec;
import com.veltenex.chat3.MessageIdGenerator;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.util.StringUtils;

public final class VoiceItem extends ChatItem {
    private int duration;
    private String text;

    public VoiceItem(BBChatMsgInfo msg) {
        super(0, msg);

        StringBuffer _text = new StringBuffer();
        StringBuffer _duration = new StringBuffer();

        MessageCodec.extractVoiceFile(msg.getContent(), _text, _duration);

        text = _text.toString();
        // The duration string is parsed as a float and truncated, so "2499.7" becomes 2499; an
        // empty or non-numeric value throws NumberFormatException. The next line divides the
        // rounded value by 1000 with integer division.
        duration = (int) Float.parseFloat(_duration.toString());
        duration = StringUtils.roundToThousand(duration) / 1000;
    }

    public VoiceItem(ChatMessage msg) {
        super(1, msg);

        StringBuffer _text = new StringBuffer();
        StringBuffer _duration = new StringBuffer();

        msg.getContentParser().parseVoiceNote(msg.getContent(), _text, _duration);

        text = _text.toString();
        duration = (int) Float.parseFloat(_duration.toString());
        duration = StringUtils.roundToThousand(duration) / 1000;
    }

    public VoiceItem() {
    }

    @Override
    public BBChatMsgInfo generateBuddyTypeItem() {
    	// Casts mData to a buddy message, so this expects an item built from one.
    	return MessageCodec.createVoiceCopyMsg(MessageIdGenerator.getInstance().nextId(), (BBChatMsgInfo) mData);
    }

    public String getText() {
        return text;
    }

    public int getDuration() {
        return duration;
    }

    public boolean canPlay() {
        // Playback is refused for the user's own messages, for state 5, and for whisper messages
        // with whisper value 7; an unknown chat type returns false. In buddy chats a sender id of
        // 0 counts as the current user.
        boolean isMe = false, isShake = false, isFailed = false;

        if (mChatType == 0) {
            BBChatMsgInfo msg = (BBChatMsgInfo) mData;
            isMe = msg.getFromId() == 0;
            isFailed = (msg.getState() == 5);
            isShake = msg.isWhisperType() && msg.getWhisper() == 7;
        } else if (mChatType == 1) {
            ChatMessage msg = (ChatMessage) mData;
            isMe = MyUserInfoManager.getInstance().isMe(msg.getUserId());
            isFailed = (msg.getState() == 5);
            isShake = msg.isWhisperType() && msg.getWhisper() == 7;
        } else {
            return false;
        }

        return !(isShake || isFailed || isMe);
    }
}
