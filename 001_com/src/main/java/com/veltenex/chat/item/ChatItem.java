/*
 * Wraps one chat message for per-message actions such as delete, resend, forward and whisper
 * handling. mChatType picks how mData is read: 0 means a BBChatMsgInfo buddy message and 1 means a
 * group ChatMessage. Subclasses supply generateBuddyTypeItem, and resendItem uses it (or
 * generateGroupTypeItem for groups) to send a fresh copy before deleting the original. The whisper
 * methods read and write through to the wrapped message and persist each change. encode and decode
 * serve the subclasses' semicolon-separated transfer strings.
 */
package com.veltenex.chat.item;

import android.text.TextUtils;

import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.chat.ChatMessage;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.discussion.DiscussionEventHub;
import com.veltenex.media.ChatMessageManager;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.chat2.ChatMessageDispatcher;
import com.veltenex.util.TimeUtils;

import java.net.URLDecoder;
import java.net.URLEncoder;

public abstract class ChatItem {

    /**
     * Stays -99 when the no-argument constructor is used, so no branch below matches: getters
     * return -1, false or 15, and delete and resend do nothing.
     */
    protected int mChatType = -99;
    protected Object mData;

    public ChatItem() {
    }

    public ChatItem(int chatType, Object data) {
        mChatType = chatType;
        mData = data;
    }

    /**
     * Subclasses build a new buddy message with a freshly generated id from the item's own fields;
     * resendItem dispatches the result if it is not null.
     */
    public abstract BBChatMsgInfo generateBuddyTypeItem();

    /**
     * Only group items are rebuilt, by asking the message's own chat factory; any other case
     * yields null.
     */
    public ChatMessage generateGroupTypeItem() {
        if (mChatType == 1) {
            if (mData instanceof ChatMessage) {
                ChatMessage msg = (ChatMessage) mData;
                return msg.getChatFactory().reGenerateItem(msg);
            }
        }
        return null;
    }

    /**
     * Default is a no-op, as are copyItem and forwardItem; subclasses that support these actions
     * override them.
     */
    public void postItemToBuzz() {
    }

    public void copyItem() {
    }

    public void forwardItem() {

    }

    /**
     * The casts assume mData matches mChatType. Listeners are told by user id for a buddy message
     * but by message id for a group message.
     */
    public void deleteItem() {
        if (mChatType == 0) {
            BBChatMsgInfo msg = (BBChatMsgInfo) mData;
            ChatMessageManager.getInstance().removeMessage(msg.getMsgid(), msg.getUserId());
            ChatEvents.getInstance().getChatChanged().fire(msg.getUserId());
        } else if (mChatType == 1) {
            ChatMessage msg = (ChatMessage) mData;
            msg.delete();
            ChatEvents.getInstance().getChatChanged().fire(msg.getId());
        }
    }

    /**
     * Order matters: the replacement is sent first and the original is removed last, so a resend
     * never leaves the chat without the message.
     */
    public void resendItem() {
        if (mChatType == 0) {
            BBChatMsgInfo oldMsg = (BBChatMsgInfo) mData;
            BBChatMsgInfo newMsg = this.generateBuddyTypeItem();

            if (newMsg != null) {
                // Carries the original whisper timer over so the resent message keeps the same
                // countdown length.
                if(newMsg.isWhisperType()){
                    newMsg.setWhisperTimer(oldMsg.getWhisperTimer());
                }

                ChatMessageDispatcher.getInstance().dispatchMessage(oldMsg.getUserId(), newMsg);
            }
        } else if (mChatType == 1) {
            ChatMessage msg = this.generateGroupTypeItem();
            if (msg != null) {
                msg.getChatProxy().sendChat(msg);
            }
        }
        // Runs in both branches whether or not a replacement was produced.
        deleteItem();
    }

    //
    // Item attributes
    //
    public int getState() {
        if (mChatType == 0) {
            return ((BBChatMsgInfo) mData).getState();
        } else if (mChatType == 1) {
            return ((ChatMessage) mData).getState();
        }
        return -1;
    }

    /**
     * Whisper mode means the wrapped message's type equals 1.
     */
    public boolean inWhisperMode() {

        if (mChatType == 0) {
            return ((BBChatMsgInfo) mData).getType() == 1;
        } else if (mChatType == 1) {
            return ((ChatMessage) mData).getType() == 1;
        }

        return false;
    }

    public int getWhisper() {
        if (mChatType == 0) {
            return ((BBChatMsgInfo) mData).getWhisper();
        } else if (mChatType == 1) {
            return ((ChatMessage) mData).getWhisper();
        }

        return -1;
    }

    /**
     * Buddy messages are stored through buddyOps and fire a state-changed event only when whisper
     * is 7; group messages are saved and fire the discussion event only when they are
     * whisper-type.
     */
    public void setWhisper(int whisper) {

        if (mChatType == 0) {
            BBChatMsgInfo msg = (BBChatMsgInfo) mData;
            msg.setWhisper(whisper);
            UserDatabase.getInstance().buddyOps.updateChatMsg(msg);

            if(whisper == 7){
                ChatEvents.getInstance().getChatMsgStateChanged().fire(msg);
            }
        } else if (mChatType == 1) {
            ChatMessage msg = (ChatMessage) mData;
            msg.setWhisper(whisper);
            msg.save();

            if (msg.isWhisperType()) {
                DiscussionEventHub.getInstance().getChatMsgEvent().fire(msg);
            }
        }
    }

    /**
     * Falls back to 15 seconds whenever the message is not whisper-type or its timer is not
     * positive; for example, a timer of 0 gives 15 and a timer of 30 gives 30.
     */
    public int getWhisperTimeCount() {
        int secCount;

        if (mChatType == 0) {
            BBChatMsgInfo msg = (BBChatMsgInfo) mData;
            secCount = msg.isWhisperType() ? msg.getWhisperTimer() : 15;
        } else if (mChatType == 1) {
            ChatMessage msg = (ChatMessage) mData;
            secCount = msg.isWhisperType() ? msg.getWhisperTimer() : 15;
        } else {
            secCount = 15;
        }
        return secCount > 0 ? secCount : 15;
    }

    /**
     * Only whisper-type messages get the current time as their start time, and it is persisted
     * straight away.
     */
    public void updateWhisperStartTime(){

        if (mChatType == 0) {

            BBChatMsgInfo msg = (BBChatMsgInfo) mData;

            if(msg.isWhisperType()){
                msg.setWhisperStartTime(TimeUtils.getCurrentMillis());
                UserDatabase.getInstance().buddyOps.updateChatMsg(msg);
            }

        } else if (mChatType == 1) {

            ChatMessage msg = (ChatMessage) mData;

            if(msg.isWhisperType()){
                msg.setWhisperStartTimer(TimeUtils.getCurrentMillis());
                msg.save();
            }
        }

    }


    //
    // Custom functions to encode \ decode .
    //
    protected String encode(String str) {
        // empty values are sent as an encoded space; decode() maps it back to ""
        if (!TextUtils.isEmpty(str)) {
            // URLEncoder escapes ';' as %3B, so an encoded value can never break the
            // semicolon-separated format.
            return URLEncoder.encode(str);
        } else {
            return URLEncoder.encode(" ");
        }
    }

    /**
     * Example: encode("") yields "+", which URLDecoder turns back into " ", and that is then
     * mapped to "".
     */
    protected String decode(String str) {
        String value = URLDecoder.decode(str);
        if (value.equals(" ")) {
            value = "";
        }
        return value;
    }

}
