/*
 * Frames a bar request as a packet with command 163, a sub-command and a body that the subclass
 * supplies, and can also store the same sub-command, body, file names and extra info as a
 * DBBarSendingInfo record through the DAO from the DatabaseManager singleton. The subclass
 * provides getSubCommand, getBytes and getExtraInfo. The packet and each saved record call these
 * methods again rather than reusing earlier results.
 */
package com.zalsabex.bars.network;

import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarSendingInfo;
import com.veltenex.callsignal.FramedPacket;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.model.RequestId;

public abstract class TCPBarDBNetworkRequest extends TCPBarNetworkRequest {
    @Override
    protected final FramedPacket getNetworkPacket() {
        return new FramedPacket(163, getSubCommand(), getBytes());
    }

    protected String[] fileNames;

    public TCPBarDBNetworkRequest(RequestId requestId) {
        super(requestId);
    }

    public TCPBarDBNetworkRequest(){
        fileNames = new String[]{};
    }

    public TCPBarDBNetworkRequest(MainThreadSubscriber callback) {
        super(callback);
        fileNames = new String[]{};
    }

    /**
     * A null array is replaced by an empty one, so the fileNames passed into a saved record from
     * this constructor is never null.
     */
    public TCPBarDBNetworkRequest(String[] fileNames){
        if(fileNames!=null){
            this.fileNames = fileNames;
        } else
        {
            this.fileNames = new String[]{};
        }

    }

    protected abstract int getSubCommand();
    protected abstract byte[] getBytes();
    protected abstract String getExtraInfo();


    /**
     * Stores a record keyed by the numeric value of this request's id and sends nothing. The three
     * variants below build the same record, then attach image, URL or text overview info before
     * saving it.
     */
    public DBBarSendingInfo saveDB()
    {
        DBBarSendingInfo dbBarSendingInfo = new DBBarSendingInfo(getId().getValue(), getSubCommand(),
                getBytes(), fileNames, getExtraInfo());
        DatabaseManager.getInstance().getBarSendingInfoDao().save(dbBarSendingInfo);
        return dbBarSendingInfo;
    }

    public DBBarSendingInfo saveDBOverviewImage(String overviewImageName, String overviewImageUrl)
    {
        //image data
        DBBarSendingInfo dbBarSendingInfo = new DBBarSendingInfo(getId().getValue(), getSubCommand(),
                getBytes(), fileNames, getExtraInfo());
        dbBarSendingInfo.setOverviewInfoImage(overviewImageName, overviewImageUrl);

        DatabaseManager.getInstance().getBarSendingInfoDao().save(dbBarSendingInfo);
        return dbBarSendingInfo;
    }

    public DBBarSendingInfo saveDBOverviewUrl(String title, String imageUrl){
        //url
        DBBarSendingInfo dbBarSendingInfo = new DBBarSendingInfo(getId().getValue(), getSubCommand(),
                getBytes(), fileNames, getExtraInfo());
        dbBarSendingInfo.setOverviewInfoUrl(title, imageUrl);
        DatabaseManager.getInstance().getBarSendingInfoDao().save(dbBarSendingInfo);
        return dbBarSendingInfo;
    }

    public DBBarSendingInfo saveDBOverviewText(String overviewText)
    {
        //text
        DBBarSendingInfo dbBarSendingInfo = new DBBarSendingInfo(getId().getValue(), getSubCommand(),
                getBytes(), fileNames, getExtraInfo());
        dbBarSendingInfo.setOverviewInfoText(overviewText);

        DatabaseManager.getInstance().getBarSendingInfoDao().save(dbBarSendingInfo);
        return dbBarSendingInfo;
    }


    /**
     * Sends first, then saves the record whatever start returns, so a request whose send failed is
     * still stored.
     */
    public void startAndSaveDB() {
        super.start();
        saveDB();
    }


}
