package com.veltenex.bean;

/** A user named (tagged) in a text: who, and where the name stands in the text. */
public class BBUserTagInfo {

    private int userId;
    private int offset;
    private int length;

    public BBUserTagInfo() {
    }

    public BBUserTagInfo(int userId, int offset, int length) {
        this.userId = userId;
        this.offset = offset;
        this.length = length;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }
}
