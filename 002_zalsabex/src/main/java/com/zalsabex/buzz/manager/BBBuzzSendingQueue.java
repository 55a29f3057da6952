/*
 * Posts buzz items one at a time through a sequential send queue, keyed by item id, with a mapping
 * that holds the item and its request id. push wraps an item and queues it; the base queue then
 * calls _SendingNow, which either drops a failed item or uploads the item's media and afterwards
 * asks BBBuzzNetworkAction to post it. Most posts are handed to the EventLoop, so they run there
 * instead of inside an upload callback. Failures are reported by collecting all failed items of
 * the current user and firing onFailedPostUpdated with their ids.
 */
package com.zalsabex.buzz.manager;

import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.buzz.dao.DatabaseManager;
import com.veltenex.app.AppInitializer;
import com.veltenex.callsignal.NetworkUtils;
import com.veltenex.download.UploadManager;
import com.veltenex.model.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.loop.EventLoop;
import com.veltenex.media.ImageStore;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.media.ThumbUploadListener;
import com.veltenex.media.VoiceNoteManager;
import com.veltenex.sendqueue.SequentialSendQueue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BBBuzzSendingQueue extends SequentialSendQueue<BBBuzzPostItemMapping> {

    /**
     * Created eagerly at class load, so every caller shares this one queue.
     */
    private static BBBuzzSendingQueue ourInstance = new BBBuzzSendingQueue();

    public static BBBuzzSendingQueue getInstance() {
        return ourInstance;
    }

    private BBBuzzSendingQueue() {
        // Runs before any item can be pushed, so the base queue holds the false send-times setting
        // from the start.
        setLimitSendingTimes(false);
    }

    /**
     * Nothing is saved or reported for queued items when the app terminates.
     */
    @Override
    protected void _onAppTerminate(long itemId, BBBuzzPostItemMapping host) {

    }

    @Override
    protected void _onItemSendingError(long itemId, BBBuzzPostItemMapping host) {
        Logger.log("item send error, msgId="+itemId);
        // The reported list is rebuilt from the database for the current user, so it covers every
        // stored failed item, not only the one given by itemId.
        List<BBBuzzItemInfo> failedItems = DatabaseManager.getBuzzItemDao().getFailedItems(MyUserInfoManager.getMyUserId());
        if (failedItems != null) {
            final List<Long> failedIds = new ArrayList<Long>();
            for (BBBuzzItemInfo item : failedItems)
            {
                // The DAO result is filtered again with isFailed, so only items that pass this
                // check reach the notification.
                if (item.isFailed()) {
                    failedIds.add(item.getItemId());
                }
            }

            // The notification fires later on the event loop, and failedIds is final so the
            // runnable can capture it; a null DAO result sends no notification at all.
            EventLoop.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    BBUIDLNotificationManager.getInstance().local.onFailedPostUpdated().fire(failedIds);
                }
            });
        }
    }

    @Override
    protected int _SendingNow(final long itemId, BBBuzzPostItemMapping host) {
        final BBBuzzItemInfo item = host.itemInfo;
        final RequestId requestId = host.requestId;
        // A failed item is taken out of the queue and reported, and -1 is returned instead of a
        // wait value.
        if (item.isFailed()) {
            pop(itemId, host);
            Logger.log("Over time limit for item:%d, ts=%d",item.getItemId(), item.getTimeStamp());
            _onItemSendingError(itemId, host);
            return -1;
        }
        Collection<BBBuzzMediaInfo> mediaInfoList =
                item.getReadonlyMediaList();

        // Items without media are posted at once on the calling thread, not through the event
        // loop.
        if (null == mediaInfoList || mediaInfoList.isEmpty()) {
            BBBuzzNetworkAction.getInstance().postDailyItem(requestId, item, 0);
        }
        else {
            // Each media-bearing type has its own upload path. Types 3 and 5 to 8 need no upload
            // and are only posted on the event loop. Any other type posts nothing here yet still
            // returns the wait value below.
            switch (item.getItemType()) {
                case 1:
                {
                    // Capacity is twice the media count because each image adds two entries, a
                    // thumbnail and the original, so 3 media give room for 6. If no entry has the
                    // tag, an empty map is still uploaded.
                    Map<String, byte[]> uploadMap = new HashMap<String, byte[]>(mediaInfoList.size() * 2);
                    for (BBBuzzMediaInfo mediaInfo : mediaInfoList) {
                        if ("img".equals(mediaInfo.getMetaTag())) {
                            String fileId = mediaInfo.getFileId();
                            // The thumbnail is stored under the file id plus the suffix _tn and
                            // read with loadBytes, while the original is read with loadBytesByKey.
                            String thumbId = fileId + "_tn";
                            uploadMap.put(thumbId, ImageStore.getInstance().loadBytes(thumbId));
                            uploadMap.put(fileId, ImageStore.getInstance().loadBytesByKey(fileId));
                        }
                    }
                    // The first runnable only logs and the second posts the item on the event
                    // loop, so the post happens only when the upload listener runs the second one.
                    UploadManager.getInstance().uploadByteMap(uploadMap,
                            new ThumbUploadListener(new Runnable() {
                                @Override
                                public void run() {
                                    Logger.log("upload file list error");
                                }
                            }, new Runnable() {
                                @Override
                                public void run() {
                                    EventLoop.getInstance().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            BBBuzzNetworkAction.getInstance().postDailyItem(requestId, item, 0);
                                        }
                                    });
                                }
                            }));
                    break;
                }
                case 2:
                    // Each voice entry is loaded with its own callbacks, so an item with two voice
                    // entries can trigger two posts of the same item.
                    for (BBBuzzMediaInfo mediaInfo : mediaInfoList) {
                        if ("voice".equals(mediaInfo.getMetaTag())) {
                            String fileId = mediaInfo.getFileId();
                            VoiceNoteManager.loadVoiceNote(fileId, new Runnable() {
                                @Override
                                public void run() {
                                    Logger.log("upload voice error");
                                }
                            }, new Runnable() {
                                @Override
                                public void run() {
                                    EventLoop.getInstance().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            BBBuzzNetworkAction.getInstance().postDailyItem(requestId, item, 0);
                                        }
                                    });
                                }
                            }, null);
                        }
                    }

                    break;
                case 4:
                {
                    Map<String, byte[]> uploadMap = new HashMap<String, byte[]>(mediaInfoList.size() * 2);
                    for (BBBuzzMediaInfo mediaInfo : mediaInfoList) {
                        if ("game.image".equals(mediaInfo.getMetaTag())) {
                            String fileId = mediaInfo.getFileId();
                            String thumbId = fileId + "_tn";
                            // Game images are read the same way as for type 1.
                            byte[] thumbData = ImageStore.getInstance().loadBytes(thumbId);
                            byte[] originData = ImageStore.getInstance().loadBytesByKey(fileId);
                            uploadMap.put(thumbId, thumbData);
                            uploadMap.put(fileId, originData);
                        }
                    }

                    // Unlike the type 1 upload, this upload queue takes the success runnable first
                    // and the error runnable second.
                    BBBuzzPhotoUploadQueue.getInstance().uploadFileList(uploadMap
                            ,new Runnable() {
                                @Override
                                public void run() {
                                    Logger.log("upload file list success");
                                    EventLoop.getInstance().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            BBBuzzNetworkAction.getInstance().postDailyItem(requestId, item, 0);
                                        }
                                    });
                                }
                            }
                            , new Runnable() {
                                @Override
                                public void run() {
                                    Logger.log("upload file list error");
                                }
                            });
                    break;
                }
                case 3:
                    EventLoop.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            BBBuzzNetworkAction.getInstance().postDailyItem(requestId, item, 0);
                        }
                    });
                    break;
                case 5:
                    EventLoop.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            BBBuzzNetworkAction.getInstance().postDailyItem(requestId, item, 0);
                        }
                    });
                    break;
                case 6:
                    EventLoop.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            BBBuzzNetworkAction.getInstance().postDailyItem(requestId, item, 0);
                        }
                    });
                    break;
                case 7:
                    EventLoop.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            BBBuzzNetworkAction.getInstance().postDailyItem(requestId, item, 0);
                        }
                    });
                    break;
                case 8:
                    EventLoop.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            BBBuzzNetworkAction.getInstance().postDailyItem(requestId, item, 0);
                        }
                    });
                    break;
            }
        }

        // The value handed back to the base queue is 10000 on a fast connection and 20000
        // otherwise.
        return NetworkUtils.isFastConnection(AppInitializer.getApplication())? 10000 : 20000;
    }

    /**
     * The mapping is keyed by the item's id, which is also the value BBBuzzPostItemMapping.equals
     * compares.
     */
    public void push(RequestId requestId, BBBuzzItemInfo item) {
        BBBuzzPostItemMapping buzzPostItemMapping = new BBBuzzPostItemMapping();
        buzzPostItemMapping.requestId = requestId;
        buzzPostItemMapping.itemInfo = item;
        push(item.getItemId(), buzzPostItemMapping);
    }
}
