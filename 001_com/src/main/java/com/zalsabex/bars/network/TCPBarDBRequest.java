package com.zalsabex.bars.network;

import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarSendingInfo;

/**
 * Bar request whose command, message bytes and files can be stored as a DBBarSendingInfo row, with
 * an overview of what is being sent, so the send can be retried from the database.
 */
public abstract class TCPBarDBRequest extends TCPBarRequest {

    protected String[] fileNames;

    public TCPBarDBRequest(String[] fileNames) {
        this.fileNames = fileNames != null ? fileNames : new String[]{};
    }

    protected abstract String getExtraInfo();

    private DBBarSendingInfo newSendingInfo() {
        return new DBBarSendingInfo(getId().getValue(), getRequestCommand(), getMessage().toByteArray(),
                fileNames, getExtraInfo());
    }

    public DBBarSendingInfo saveDBOverviewImage(String overviewImageName, String overviewImageUrl) {
        DBBarSendingInfo info = newSendingInfo();
        info.setOverviewInfoImage(overviewImageName, overviewImageUrl);
        DatabaseManager.getInstance().getBarSendingInfoDao().save(info);
        return info;
    }

    public DBBarSendingInfo saveDBOverviewUrl(String title, String imageUrl) {
        DBBarSendingInfo info = newSendingInfo();
        info.setOverviewInfoUrl(title, imageUrl);
        DatabaseManager.getInstance().getBarSendingInfoDao().save(info);
        return info;
    }

    public DBBarSendingInfo saveDBOverviewText(String overviewText) {
        DBBarSendingInfo info = newSendingInfo();
        info.setOverviewInfoText(overviewText);
        DatabaseManager.getInstance().getBarSendingInfoDao().save(info);
        return info;
    }
}
