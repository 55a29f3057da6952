/*
 * Shows the region's sticker catalogue and tracks which stickers the user has picked. The
 * catalogue JSON comes from a local cache file when it is less than a day old; otherwise it is
 * downloaded, and StickerListCallback handles the reply. It is parsed into stickerItems and bound
 * to the list on the main thread. Each selection event handled by StickerSelectionListener adds a
 * path to downloadStates and starts a download when the file is not on disk.
 * StickerDownloadCallback and ConfirmActionButton then update those states and finish with the
 * local file URIs. The selection listener is registered and unregistered in the notification
 * hooks.
 */
package com.veltenex.ui.gallery.sticker;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.zalsabex.StringResources;
import com.veltenex.app.AppConfig;
import com.veltenex.download.AvatarDownloader;
import com.veltenex.download.FileCache;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.event.Listener;
import com.veltenex.media.BlockManager;
import com.veltenex.media.PhoneNumberHelper;
import com.veltenex.media.StickerCatalog;
import com.veltenex.media.StorageChecker;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.loop.MainThread;
import com.veltenex.ui.gallery.base.BBGalleryBaseListView;
import com.veltenex.ui.gallery.sticker.cells.StickerInfo;
import com.veltenex.ui.gallery.sticker.cells.StickerSection;
import com.veltenex.util.AppLog;
import com.veltenex.util.HashUtil;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.TimeUtils;
import com.renvemex.network.download.DownloadCallback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BBPickStickerView extends BBGalleryBaseListView
{
    // download states: 1 = downloading, 2 = error, 3 = completed
    HashMap<String, Integer> downloadStates = new HashMap<String, Integer>();
    /**
     * Set when Confirm is pressed while downloads are pending. StickerDownloadCallback then
     * finishes the screen once the last one lands, and clears this flag on error.
     */
    boolean waitingForDownloads = false;

    /**
     * Stays 0 when no bundle is given, in which case every selection is refused with the limit
     * toast.
     */
    int maxSelectionCount;

    List<StickerInfo> stickerItems;

    Listener notificationListener = new StickerSelectionListener(this);

    /**
     * Paths of the cached catalogue JSON and of its fetch time in seconds, resolved once when the
     * class loads.
     */
    public static final String stickerListCacheFile = StorageChecker.getInstance().getDownloadTmpPath("gallery_sticker_list_file");
    public static final String stickerUpdateTimeFile = StorageChecker.getInstance().getDownloadTmpPath("gallery_sticker_list_last_update_time_file");

    private DownloadCallback listCallback = new StickerListCallback(this);

    public BBPickStickerView(Context context, Bundle bundle)
    {
        super(context);

        if (bundle != null)
        {
            maxSelectionCount = bundle.getInt("max_selection_count");
        }

        listHelper = new StickerSection();
        listHelper.attach(listView, this);

        m_actionBar.setTitle(ResourceHelper.getString(StringResources.label_title_stickers));

        boolean loadedCache = false;
        try
        {
            // If the stored time cannot be read or parsed, the error is logged and the network
            // fetch below runs.
            byte[] content = FileCache.getInstance().readFileBytes(stickerUpdateTimeFile);
            int lastUpdateTime = Integer.valueOf(new String(content, "UTF-8"));
            // The cache counts as fresh for 86400 seconds. If it was stored at 1000 and it is now
            // 80000, the difference is 79000 and the cached list loads. At 90000 the difference is
            // 89000 and the list is fetched again.
            if (TimeUtils.getCurrentSeconds() - lastUpdateTime < 86400)
            {	// load cached list
                loadedCache = loadCachedStickerList();
            }
        }
        catch (IOException e)
        {
            AppLog.logException(e);
        }
        catch (NullPointerException e)
        {
            AppLog.logException(e);
        }
        catch (NumberFormatException e)
        {
            AppLog.logException(e);
        }

        // Also reached when the cached list failed to load; the list then arrives later through
        // listCallback.
        if (!loadedCache)
        {
            AvatarDownloader.getInstance().download(AppConfig.cdnHost + "client/forum/forum_sticker.json", "forum_sticker.json", listCallback);
        }
    }

    @Override
    public void onShowView()
    {
        super.onShowView();
    }

    @Override
    public void onViewInit()
    {
        super.onViewInit();

        // action button
        _addActionButton(new ConfirmActionButton(this));
        initIndicator();
        // Starts the indicator at the current selection size against maxSelectionCount.
        setCountText(downloadStates.size(), maxSelectionCount);
    }

    final ArrayList<String> getErrorOrDownloading() {
        // Collects paths still downloading (1) or failed (2). ConfirmActionButton requests these
        // again, and StickerDownloadCallback waits for this list to be empty.
        ArrayList<String> result = new ArrayList<String>();
        for(Object e :  downloadStates.keySet()) {
            String key = (String)e;
            int status = downloadStates.get(key);
            if(status == 1 || status == 2) {
                result.add(key);
            }
        }
        return result;
    }

    final ArrayList<String> getDownloadedImagesUriString() {
        // Only completed entries (3) are reported, as file URI strings of their local copies.
        ArrayList<String> result = new ArrayList<String>();
        for(Object e : downloadStates.keySet()) {
            String imgPath = (String)e;
            int status = downloadStates.get(imgPath);
            if(status == 3) {
                String localImgPath = getLocalPath(imgPath);
                result.add(Uri.fromFile(new File(localImgPath)).toString());
            }
        }
        return result;
    }

    @Override
    public void onInstallBBNotification()
    {
        super.onInstallBBNotification();

        ChatEvents.getInstance().getSelectStickerImage().register(notificationListener);
    }

    boolean isStickerDownloaded(String imgPath)
    {
        String localPath = getLocalPath(imgPath);

        return StorageChecker.getInstance().isExistingFile(localPath);
    }

    /**
     * The local file name is the MD5 of the sticker's base URL. The existence check and the
     * download write therefore resolve the same file for a given path.
     */
    final String getLocalPath(String imgPath) {
        String originUrl = StickerCatalog.getStickerBaseUrl(imgPath);
        String hash = HashUtil.md5(originUrl);
        return StorageChecker.getInstance().getStickerPath(hash);
    }

    @Override
    public void onFreeBBNotification()
    {
        super.onFreeBBNotification();

        ChatEvents.getInstance().getSelectStickerImage().unregister(notificationListener);
    }

    private boolean loadCachedStickerList()
    {
        try
        {
            // A read or JSON failure returns false, so the constructor fetches the list from the
            // network.
            byte[] content = FileCache.getInstance().readFileBytes(stickerListCacheFile);
            String jsonString = new String(content, "UTF-8");

            JSONObject jStickers = new JSONObject(jsonString);
            parseStickerList(jStickers);

            return true;
        }
        catch(IOException e)
        {
            AppLog.logException(e);
        }
        catch (JSONException e)
        {
            AppLog.logException(e);
        }
        return false;
    }

    void parseStickerList(JSONObject jList) {
        try {
            // Picks the catalogue section keyed by the account's region code, with "SG" passed as
            // the second argument to that lookup.
            String regionCode = PhoneNumberHelper.regionForCode(BlockManager.getInstance().getAccount(),  "SG");
            // If the list has no section for the region, a toast is shown and stickerItems is left
            // as it was.
            if (!jList.has(regionCode))
            {
                ToastManager.getInstance().showToastWithLogRes(StringResources.label_no_sticker_in_region);
                return;
            }

            // parse stickers in current region
            JSONArray jSection = jList.getJSONArray(regionCode);
            stickerItems = new ArrayList<StickerInfo>();
            // Every entry must have both thumb_url and orig_url; a missing one throws and ends up
            // in the catch below.
            for (int i = 0; i < jSection.length(); i++)
            {
                JSONObject jSticker = jSection.getJSONObject(i);

                String thumbUrl = jSticker.getString("thumb_url");
                String origUrl = jSticker.getString("orig_url");

                StickerInfo sticker = new StickerInfo(thumbUrl, origUrl);
                stickerItems.add(sticker);
            }

            // Binding is posted to the main thread because this method is also called from
            // StickerListCallback.
            MainThread.getInstance().post(new BindStickersRunnable(this));
        } catch (JSONException e) {
            // invalid cache
            AppLog.logException(e);

            ToastManager.getInstance().showToastWithLogRes(StringResources.alert_error);
            // A malformed section also removes the cached list file.
            FileCache.getInstance().deleteFile(stickerListCacheFile);
        }
    }
}
