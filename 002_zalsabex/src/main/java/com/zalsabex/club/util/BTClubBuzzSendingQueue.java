/*
 * Sequential send queue for club buzz posts, keyed by request id as a long. push marks the post's
 * row with status 1, saves it and enqueues it; the base queue then calls _SendingNow, which drops
 * posts older than the age limit, starts a photo upload for type-1 posts with photos or else sends
 * a BuzzPostRequest, returning 10000 on a fast connection or 20000 otherwise. Upload results come
 * back through BuzzUploadSuccessTask or BuzzUploadErrorTask, each holding this queue.
 */
package com.zalsabex.club.util;

import android.util.Pair;

import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.buzz.manager.BBBuzzPhotoUploadQueue;
import com.zalsabex.buzz.ui.data.data.BTBuzzImageInfo;
import com.zalsabex.club.data.BTCBPostItemMapping;
import com.zalsabex.club.network.buzz.BuzzPostRequest;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubBuzzPost;
import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.beetalkapi.ILoggingAPI;
import com.veltenex.app.BuildSwitches;
import com.veltenex.app.AppContext;
import com.veltenex.model.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.util.TimeUtil;
import com.veltenex.util.ListUtil;
import com.veltenex.download.FileCache;
import com.veltenex.media.StoragePaths;
import com.veltenex.sendqueue.SequentialSendQueue;
import com.veltenex.callsignal.NetworkUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BTClubBuzzSendingQueue extends SequentialSendQueue<BTCBPostItemMapping> {
    private static BTClubBuzzSendingQueue ourInstance;
    ILoggingAPI mLogger = ApiManager.getInstance().getLoggingAPI();

    public static BTClubBuzzSendingQueue getInstance() {
        if (ourInstance == null) {
            ourInstance = new BTClubBuzzSendingQueue();
        }
        return ourInstance;
    }

    @Override
    protected void _onAppTerminate(long id, BTCBPostItemMapping data) {
    }

    /**
     * 错误事件
     */
    @Override
    protected void _onItemSendingError(long id, BTCBPostItemMapping data) {
        Logger.log("post item:%d error.", id);
    }

    /**
     * 上传图片并发送帖子，超时则返回 -1
     */
    @Override
    protected int _SendingNow(long id, BTCBPostItemMapping data){
        final RequestId requestId = data.requestId;
        DBClubBuzzPost dbClubBuzzPost = data.dbItemInfo;
        // The limit is 10 in debug builds and 600 otherwise, compared against the post's stored
        // timestamp: a release post stamped 1000 still goes out at 1600 but is popped, with the
        // error callback, at 1601.
        int limit = BuildSwitches.isDebug ? 10 : 10 * 60;
        if (TimeUtil.currentTimestamp() - dbClubBuzzPost.getTimestamp() > limit) {
            pop(id, data);
            Logger.log("Over time limit for item:%s", dbClubBuzzPost.getId());
            _onItemSendingError(id, data);
            return -1;
        }
        switch (dbClubBuzzPost.getItemType()) {
            // Item type 1 carries photos, which are uploaded first; the upload success task then
            // sends the post request.
            case 1 : 
                BTBuzzImageInfo imageInfo = new BTBuzzImageInfo(dbClubBuzzPost.getContent());
                List<BBBuzzMediaInfo> mediaList = imageInfo.getPhotos();
                List<Pair<String, String>> mediaPairs = ListUtil.map(mediaList, new BuzzMediaPairMapper(this));
                // A type-1 post with no photos skips the upload and falls through to the direct
                // post request below.
                if (!mediaPairs.isEmpty()) {
                    // Each photo adds two entries read from their storage paths: the thumbnail
                    // under its file id plus "_tn" and the full image under the file id, so photo
                    // "abc" yields "abc_tn" and "abc"; photos sharing a file id collapse into one
                    // pair.
                    Map<String, byte[]> uploadMap = new HashMap<String, byte[]>(mediaPairs.size() * 2);
                    for (Pair<String, String> pair : mediaPairs) {
                        String fileId = pair.first;
                        String thumbId = fileId + "_tn";
                        byte[] thumbData = FileCache.getInstance().readFileBytes(StoragePaths.getInstance().getThumbPath(thumbId));
                        byte[] fullData = FileCache.getInstance().readFileBytes(StoragePaths.getInstance().getImagePath(fileId));
                        uploadMap.put(thumbId, thumbData);
                        uploadMap.put(fileId, fullData);
                    }
                    BBBuzzPhotoUploadQueue.getInstance().uploadFileList(uploadMap, new BuzzUploadSuccessTask(this, dbClubBuzzPost, requestId), new BuzzUploadErrorTask(this));
                    return NetworkUtils.isFastConnection(AppContext.getContext()) ? 10000 : 20000;
                }
                break;
            default :
                break;
        }
        // The post request is sent right away when no photo upload was started.
        BuzzPostRequest request = new BuzzPostRequest(dbClubBuzzPost, requestId);
        request.start();
        return NetworkUtils.isFastConnection(AppContext.getContext()) ? 10000 : 20000;
    }

    public void pop(String requestId) {
        // The string must parse as a long, or Long.valueOf throws NumberFormatException; the
        // mapping passed along carries only the request id.
        pop(Long.valueOf(requestId), new BTCBPostItemMapping(new RequestId(requestId)));
    }

    public void push(RequestId initRequestId, DBClubBuzzPost dbClubBuzzPost) {
        // A null post is ignored; otherwise its row is saved with status 1 before it is queued
        // under the request id's long value.
        if (dbClubBuzzPost != null) {
            BTCBPostItemMapping data = new BTCBPostItemMapping();
            dbClubBuzzPost.setStatus(1);
            DatabaseManager.getInstance().getClubBuzzPostDao().save(dbClubBuzzPost);
            data.requestId = initRequestId;
            data.dbItemInfo = dbClubBuzzPost;
            push(initRequestId.longValue(), data);
        }
    }
}
