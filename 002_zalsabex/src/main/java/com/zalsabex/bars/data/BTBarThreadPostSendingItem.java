/*
 * Holds one queued send copied from a DBBarSendingInfo record, exposing its request id, payload,
 * command, file names and add time through getters only.
 */
package com.zalsabex.bars.data;

import com.zalsabex.bars.orm.bean.DBBarSendingInfo;

public class BTBarThreadPostSendingItem {

    private long mRequestId;
    private byte[] mData;
    private int mCommand;
    private String[] mFile;

    private int addTime;

    /**
     * Each field is set only here and never reassigned, so an item keeps the values its record had
     * when it was built.
     */
    public BTBarThreadPostSendingItem(DBBarSendingInfo info) {
        mRequestId = info.getRequestId();
        mData = info.getData();
        mCommand = info.getCommand();
        mFile = info.getFileNames();
        addTime = info.getAddTime();
    }

    public long getRequestId() {
        return mRequestId;
    }

    public byte[] getData() {
        return mData;
    }

    public int getCommand() {
        return mCommand;
    }

    public String[] getFile() {
        return mFile;
    }

    public int getAddTime() {
        return addTime;
    }
}
