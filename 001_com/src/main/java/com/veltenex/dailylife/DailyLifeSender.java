/*
 * Queues daily-life items keyed by their item id and, each time the base queue asks for a send,
 * either drops an item older than the age limit or starts the work chosen by its item type.
 * Uploads run asynchronously: the chosen route hands callback Runnables to UploadManager,
 * VoiceNoteManager, BatchUploader or the main thread, and the callbacks post the item through
 * DailyLifeRequests when they run. Failed sends and expired items log an error and refresh the
 * DailyLifeManager cache. One shared instance is created when the class loads and is reached
 * through getInstance.
 */
package com.veltenex.dailylife;

import com.veltenex.app.BuildSwitches;
import com.veltenex.app.AppInitializer;
import com.veltenex.bean.BBDailyLifeItemInfo;
import com.veltenex.bean.BBDailyMediaInfo;
import com.veltenex.callsignal.NetworkUtils;
import com.veltenex.download.UploadManager;
import com.veltenex.loop.MainThread;
import com.veltenex.media.ImageStore;
import com.veltenex.media.StoragePaths;
import com.veltenex.media.ThumbUploadListener;
import com.veltenex.media.VoiceNoteManager;
import com.veltenex.model.RequestId;
import com.veltenex.sendqueue.SequentialSendQueue;
import com.veltenex.util.AppLog;
import com.veltenex.util.TimeUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Sending queue that uploads the media of daily-life items and then posts the items.
 */
public final class DailyLifeSender extends SequentialSendQueue {

    @Override
    protected final void _onItemSendingError(long snId, Object item_) {
        // Called by the base queue when a send fails; snId is the item id, because enqueue pushes
        // each entry under lifeItem.getItemId().
        logPostError(snId);
    }

    /**
     * Logs the failure and asks DailyLifeManager to refresh its cache; an IllegalStateException
     * from getting or refreshing the manager is logged and caught, so that exception does not
     * escape the queue callback.
     */
    private static void logPostError(final long item) {
        AppLog.error("post item:%d error.", item);
        try {
            final DailyLifeManager dailyLifeManager = DailyLifeManager.getInstance();
            dailyLifeManager.refreshCache();
        } catch (IllegalStateException ex) {
            AppLog.logException(ex);
        }
    }

    @Override
    protected final int _SendingNow(final long snId,
            final Object item_)
    {
        // The queue holds LifeItemPostRequest objects pushed by enqueue, so the cast holds for
        // every entry queued through this class.
        final LifeItemPostRequest item = (LifeItemPostRequest) item_;
        return dispatchItem(snId, item);
    }

    private int dispatchItem(final long snId,
                              final LifeItemPostRequest item)
    {
        int retDelay;
        final BBDailyLifeItemInfo lifeItem = item.lifeItem;
        final RequestId reqInfo = item.request;
        // The age limit is 600 seconds; debug builds subtract 570, so in debug an item expires
        // after 600 - 570 = 30 seconds.
        int timeLimit = DEFAULT_TIMING_LIMIT;
        if (BuildSwitches.isDebug) {
            timeLimit -= DEBUG_TIME_THRESS;
        }

        // Age is the current time in seconds minus the item's own timestamp; e.g. a release item
        // stamped 700 seconds ago exceeds 600, so it is popped, logged and answered with -1
        // instead of a retry delay.
        if (TimeUtils.getCurrentSeconds() - lifeItem.getTimeStamp() > timeLimit) {
            pop(snId, item);
            AppLog.error("Over time limit for item:%d", lifeItem.getItemId());
            logPostError(snId);
            retDelay = -1;
        } else {
            final Collection<BBDailyMediaInfo> mediaList = lifeItem.getReadonlyMediaList();

            if ((mediaList == null) || mediaList.isEmpty()) {
				/*
				 * no need to wait for upload, just send the rest part of the
				 * item.
				 */
                DailyLifeRequests.getInstance().postItemWithLocation(reqInfo, lifeItem, 0);

            } else {
                final int itemType = lifeItem.getItemType();
                // Each item type picks its own route; within a route, media whose meta tag does
                // not match are skipped, and a type outside 1 to 8 starts nothing but still gets a
                // retry delay below.
                switch (itemType) {
                    case 1:
                        // A capacity of twice the media count leaves room for the two entries each
                        // image adds.
                        final Map<String, String> uploadStringMap = new HashMap<String, String>(
                                mediaList.size() * 2);
                        for (final BBDailyMediaInfo media : mediaList) {
                            final String metaTag = media.getMetaTag();
                            if ("img".equals(metaTag)) {
                                final String mediaKey = media.getFileId();
                                // Each image uploads as two entries, both mapped to local paths
                                // from StoragePaths: the thumbnail under fileId plus "_tn" and the
                                // full image under fileId; e.g. fileId abc gives keys abc_tn and
                                // abc.
                                final String thumbKey = mediaKey + "_tn";
                                uploadStringMap.put(
                                        thumbKey, StoragePaths.getInstance().getBuzzThumbPath(
                                                thumbKey));
                                uploadStringMap.put(
                                        mediaKey, StoragePaths.getInstance()
                                                .getBuzzImagePath(mediaKey));
                            }
                        }

                        final UploadManager uploadManager = UploadManager.getInstance();
                        // MediaTokenTask is the callback that leads to posting the item on the
                        // main thread; FileListErrorLogger only logs.
                        uploadManager.uploadStringMap(uploadStringMap,
                                new ThumbUploadListener(new FileListErrorLogger(this),
                                        new MediaTokenTask(this, reqInfo, lifeItem)));

                        break;

                    case 2:
                        for (final BBDailyMediaInfo media : mediaList) {
                            final String metaTag = media.getMetaTag();
                            // Every voice entry starts its own load with its own
                            // VoiceUploadDoneTask, and each of those tasks posts the item when it
                            // runs.
                            if ("voice".equals(metaTag)) {
                                final String voiceKey = media.getFileId();
                                VoiceNoteManager.getInstance().loadVoiceNote(
                                        voiceKey, new VoiceUploadErrorLogger(this),
                                        new VoiceUploadDoneTask(this, reqInfo, lifeItem), null);
                            }
                        }
                        break;

                    case 3:
                        // No upload starts here; the work is left to LifeItemUploadTask on the
                        // main thread.
                        MainThread.getInstance().post(
                                new LifeItemUploadTask(this, reqInfo, lifeItem));
                        break;

                    case 4:
                        // Game images are read as bytes from ImageStore instead of paths: the
                        // thumbnail through loadBytes under fileId plus "_tn" and the full image
                        // through loadBytesByKey under fileId, then uploaded as one batch whose
                        // success task posts the item.
                        final Map<String, byte[]> gameBytesMap = new HashMap<String, byte[]>(
                                mediaList.size() * 2);
                        for (final BBDailyMediaInfo gameMedia : mediaList) {
                            final String metaTag = gameMedia.getMetaTag();
                            if ("game.image".equals(metaTag)) {
                                final String gameKey = gameMedia.getFileId();
                                final String gameThumbKey = gameKey + "_tn";
                                final byte[] gameThumbBytes = ImageStore.getInstance().loadBytes(
                                        gameThumbKey);
                                final byte[] gameMediaBytes = ImageStore.getInstance()
                                        .loadBytesByKey(gameKey);
                                gameBytesMap.put(gameThumbKey, gameThumbBytes);
                                gameBytesMap.put(gameKey, gameMediaBytes);
                            }
                        }
                        BatchUploader.getInstance().uploadBatch(
                                gameBytesMap,
                                new UploadFileListSuccessTask(this, reqInfo, lifeItem),
                                new UploadFileListErrorTask(this));
                        break;

                    case 5:
                        // Types 5 to 8 start no upload here; each one only posts its task to the
                        // main thread.
                        MainThread.getInstance().post(new LifeItemResendTask(this, reqInfo, lifeItem));
                        break;
                    case 6:
                        MainThread.getInstance().post(new LifeItemRetryTask(this, reqInfo, lifeItem));
                        break;

                    case 7:
                        MainThread.getInstance().post(new SendItemTask(this, reqInfo, lifeItem));
                        break;
                    case 8:
                        MainThread.getInstance().post(new SendItemRetryTask(this, reqInfo, lifeItem));
                        break;
                    default:
                        break;
                } // end of switch item type.
            } // end of media list check.
            // An item still within the age limit, with or without media, gets a retry delay of
            // 10000 on a fast connection and 20000 otherwise; it is not popped on this path.
            if (NetworkUtils.isFastConnection(AppInitializer.getApplication())) {
                retDelay = FAST_NET_RETRY_TIME_LIMIT;
            } else {
                retDelay = SLOW_NET_RETRY_TIME_LIMIT;
            }
        } // end of time check.
        return retDelay;
    }

    /**
     * Nothing is done for queued items when the app terminates.
     */
    @Override
    protected final void _onAppTerminate(final long snId, final Object item) {
    }

    private static final int SLOW_NET_RETRY_TIME_LIMIT = 20000;

    private static final int FAST_NET_RETRY_TIME_LIMIT = 10000;

    private static final int DEFAULT_TIMING_LIMIT = 600; // ten minutes

    private static final int DEBUG_TIME_THRESS = 570;

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static DailyLifeSender instance = new DailyLifeSender();

    public static DailyLifeSender getInstance() {
        return instance;
    }

    private DailyLifeSender() {
        super();
        setLimitSendingTimes(false);
    }

    public final void enqueue(final RequestId reqInfo,
            final BBDailyLifeItemInfo lifeItem)
    {
        // Wraps the request id and the item so that _SendingNow can unpack them; the item id
        // becomes the queue key and the snId seen in the callbacks.
        final LifeItemPostRequest item = new LifeItemPostRequest();
        item.request = reqInfo;
        item.lifeItem = lifeItem;
        super.push(lifeItem.getItemId(), item);
    }

}
