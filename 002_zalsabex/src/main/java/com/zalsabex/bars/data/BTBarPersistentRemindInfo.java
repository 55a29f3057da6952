/*
 * Loads a stored sending record by request id and exposes the fields of its overview, using the
 * numeric tag to decide which content or image string each getter returns.
 */
package com.zalsabex.bars.data;

import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarSendingInfo;

public class BTBarPersistentRemindInfo {
    private DBBarSendingInfo.OverviewInfo mOverViewInfo;
    private long mRequestId;

    private BTBarPersistentRemindInfo() {}

    /**
     * Returns null rather than an empty object when the DAO finds no record for the id, so callers
     * must null-check the result.
     */
    public static BTBarPersistentRemindInfo generatePersistentRemindInfoFromDB(long requestId) {
        BTBarPersistentRemindInfo remindInfo = new BTBarPersistentRemindInfo();
        remindInfo.mRequestId = requestId;

        DBBarSendingInfo sendingInfo = DatabaseManager.getInstance().getBarSendingInfoDao().get(requestId);
        if (sendingInfo != null) {
            remindInfo.mOverViewInfo = sendingInfo.getOverviewInfo();
        } else {
            remindInfo = null;
        }
        return remindInfo;
    }

    public int getTag() {
        // With no overview loaded this reports 0, the text tag, so a tag check alone can't tell a
        // missing overview from text content.
        return (mOverViewInfo != null)?mOverViewInfo.getTag():0;
    }

    // tag 0: text, 1: image, 2: url
    public String getContent() {
        String content = null;
        if (mOverViewInfo != null) {
            // Any tag other than 0, 1 or 2 leaves content null.
            switch (getTag()) {
                case 0:
                    content = mOverViewInfo.getTextContent();
                    break;
                case 1:
                    content = mOverViewInfo.getImageContent();
                    break;
                case 2:
                    content = mOverViewInfo.getUrlContent();
                    break;
            }
        }

        return content;
    }

    public String getImageIconId() {
        if (mOverViewInfo != null) {
            // Only tag 1 yields an icon id; every other tag falls through to null.
            switch (getTag()) {
                case 1:
                    return mOverViewInfo.getImageIcon();
            }
        }

        return null;
    }

    public String getImageUrl() {
        if (mOverViewInfo != null) {
            switch (getTag()) {
                // Only tag 2 returns the overview's icon URL.
                case 2:
                    return mOverViewInfo.getIconUrl();
            }
        }

        return null;
    }

    public long getRequestId() {
        return mRequestId;
    }
}
