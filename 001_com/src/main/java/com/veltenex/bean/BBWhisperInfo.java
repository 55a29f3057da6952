/*
 * Stores a status, a timer defaulting to 10 and a start time for each chat in table
 * bb_whisper_info. Rows are keyed by a string that joins the numeric chat id with a chat or
 * discussion suffix.
 */
package com.veltenex.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName="bb_whisper_info")
public class BBWhisperInfo {

    /**
     * The key has the form id plus "_chat" or "_discussion", for example 42_chat. The getters
     * split it on the underscore, and generateQueryId builds the same key for lookups.
     */
    @DatabaseField(columnName="chat_id", id=true)
    private String chatId;
    @DatabaseField(columnName="status")
    private int status;
    @DatabaseField(columnName="timer", defaultValue="10")
    private int timer;
    @DatabaseField(columnName="start_time", defaultValue="0")
    private long startTime;

    public long getChatId() {
        return Long.parseLong(chatId.split("_")[0]);
    }
    
    // chat type 0 is a chat, anything else a discussion
    public void setChatId(long chatId, int chatType) {
        if(chatType == 0){
            this.chatId = String.valueOf(chatId) + "_chat";
        }else{
            this.chatId = String.valueOf(chatId) + "_discussion";
        }
    }
    
    /**
     * Any suffix other than chat reads as type 1, which matches setChatId giving any non-zero type
     * the discussion suffix.
     */
    public int getChatType() {
        return (this.chatId.split("_")[1].equals("chat") ? 0 : 1);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTimer() {
        return timer;
    }

    public void setTimer(int timer) {
        this.timer = timer;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
    
    public static String generateQueryId(long chatId, int chatType) {
        String id = String.valueOf(chatId);
        id += (chatType == 0 ? "_chat" : "_discussion");
        return id;
    }

}
