/*
 * Adapts a stored club chat row, DBClubChatInfo, to the ChatMessage interface used by the shared
 * chat code. Most getters and setters pass straight through to the wrapped row, so setters only
 * change that in-memory object until save writes it to the club chat DAO. The club-specific parts
 * are a session key built from the club id, deletion through that session, parsing through the
 * shared BTCContentParser, sending through BBClubChatProxyManager, and item creation through
 * BTCChatFactory. Two items are equal when their message ids match.
 */
package com.zalsabex.club.data;

import com.zalsabex.club.manager.BBClubChatProxyManager;
import com.veltenex.chat.SessionManager;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubChatInfo;
import com.zalsabex.club.util.BTCChatFactory;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.chat.ChatItemFactory;
import com.veltenex.chat.ChatMessage;
import com.veltenex.chat.ChatSender;
import com.veltenex.chat.MessageContentParserContract;
import com.veltenex.manager.AccountManager;

public class BTClubChatItem extends ChatMessage {

    /**
     * Every setter below writes into this row, and getItem exposes the same object.
     */
    private final DBClubChatInfo mItem;

    public BTClubChatItem(DBClubChatInfo aItem) {
        mItem = aItem;
    }

    @Override
    public int getFromUserId() {
        return mItem.getFromId();
    }

    @Override
    public long getId() {
        // For club chat the id is the club id, not the message id; setId writes it back.
        return mItem.getClubid();
    }

    @Override
    public long getMsgId() {
        return mItem.getMsgid();
    }

    public int getDisplayOrder() {
        return mItem.getDisplayOrder();
    }

    @Override
    public Object getTag() {
        // A club chat row carries no tag.
        return null;
    }

    @Override
    public String getMetaTag() {
        return mItem.getMetatag();
    }

    @Override
    public byte[] getMsg() {
        return mItem.getContent();
    }

    @Override
    public String getSubMetaTag() {
        return mItem.getSubMetaTag();
    }

    @Override
    public String getAppKey() {
        return mItem.getAppKey();
    }

    @Override
    public void setAppKey(String appKey) {
        mItem.setAppKey(appKey);
    }

    @Override
    public long getCreateTime() {
        return mItem.getCreateTime();
    }

    @Override
    public int getTimestamp() {
        return mItem.getTimestamp();
    }

    @Override
    public boolean isInSendingState() {
        return mItem.isInSendingState();
    }

    public boolean isNeedRequest() {
        return mItem.isReceiveIdOnly();
    }

    @Override
    public boolean isExpiry() {
        return mItem.isExpiry();
    }

    @Override
    public boolean isWhisperTypeOn() {
        return mItem.isWhisperType();
    }

    /**
     * State 1 means acknowledged by the server and state 3 means a send error, both read from the
     * row's state.
     */
    @Override
    public boolean isServerAck() {
        return getState() == 1;
    }

    @Override
    public boolean isSendingError() {
        return getState() == 3;
    }

    @Override
    public int getState() {
        return mItem.getState();
    }

    @Override
    public String getWhisperMessageKey() {
        return mItem.getWhisperMessageKey();
    }

    @Override
    public int getType() {
        return mItem.getType();
    }

    @Override
    public BBUserInfo getUserInfo() {
        return mItem.getUserInfo();
    }

    @Override
    public int getWhisper() {
        return mItem.getWhisper();
    }

    @Override
    public void setWhisper(int i) {
        mItem.setWhisper(i);
    }

    @Override
    public int getWhisperTimer() {
        return mItem.getWhisperTimer();
    }

    @Override
    public int getChatType() {
        // The same chat type for every club item.
        return 1;
    }

    @Override
    public String getAvatarTitle() {
        // A new BTClubInfo is built for the row's club on every call.
        BTClubInfo tempClubInfo = new BTClubInfo(mItem.getClubid());
        int userId = getFromUserId();
        // A sender id of 0 is replaced by the logged-in user's id, so the title is looked up for
        // the current account.
        if (userId == 0) {
            userId = AccountManager.getInstance().getUserId();
        }

        // An empty string is returned when the club hides member titles.
        return tempClubInfo.isTitleShown() ? tempClubInfo.getMemberTitle(userId) : "";
    }

    @Override
    public void setState(int i) {
        mItem.setState(i);
    }

    @Override
    public Object getItem() {
        return mItem;
    }

    @Override
    public void setId(long id)
    {
        // Club ids are kept as int in the row, so the long is narrowed by the cast.
        mItem.setClubid((int) id);
    }

    @Override
    public void setType(int type)
    {
        mItem.setType(type);
    }

    @Override
    public boolean isWhisperType()
    {
        return mItem.isWhisperType();
    }

    @Override
    public void setWhisperTimer(int i)
    {
        mItem.setWhisperTimer(i);
    }

    @Override
    public void setSubMetaTag(String tag)
    {
        mItem.setSubMetaTag(tag);
    }

    @Override
    public void setMsgId(long msgId)
    {
        mItem.setMsgid(msgId);
    }

    @Override
    public void setUserId(int userId)
    {
        mItem.setFromId(userId);
    }

    @Override
    public void setCreateTime(long createTime)
    {
        mItem.setCreateTime(createTime);
    }

    @Override
    public void setMetaTag(String metaTag)
    {
        mItem.setMetatag(metaTag);
    }

    @Override
    public void setTimestamp(int timestamp)
    {
         mItem.setTimestamp(timestamp);
    }

    @Override
    public void setContent(byte[] msg)
    {
        mItem.setContent(msg);
    }

    @Override
    public String getKey()
    {
        // The key depends only on the club id, so every message of one club maps to the same
        // session.
        return SessionManager.clubKey(mItem.getClubid());
    }

    @Override
    public byte[] getSendContent()
    {
        return mItem.getSendContent();
    }

    @Override
    public void setWhisperStartTimer(long filteredTime)
    {
        mItem.setWhisperStartTime(filteredTime);
    }

    @Override
    public void delete()
    {
        // Deletion goes through the club's session by message id instead of touching the DAO
        // directly.
        SessionManager.getInstance().getSession(getKey()).delete(getMsgId());
    }

    @Override
    public MessageContentParserContract getContentParser()
    {
        // The shared parser, which leaves content bytes unchanged.
        return BTCContentParser.getInstance();
    }

    @Override
    public ChatSender getChatProxy()
    {
        return BBClubChatProxyManager.getInstance();
    }

    @Override
    public ChatItemFactory getChatFactory()
    {
        // A new factory is created on each call.
        return new BTCChatFactory();
    }

    @Override
    public void save()
    {
        // Persists the wrapped row, including any changes made through the setters above.
        DatabaseManager.getInstance().getClubChatInfoDao().save(mItem);
    }

    @Override public boolean equals(Object obj)
    {
        // Only the message id is compared, so two items from different clubs with the same message
        // id are equal.
        return obj instanceof BTClubChatItem && getMsgId() == ((BTClubChatItem) obj).getMsgId();
    }

}
