/*
 * Coordinates sticker downloads and caches. downloadPackage registers a progress task in
 * pendingTasks and starts a download for each of the package's stickers that has no stored file.
 * Each download's callback either saves the bytes through StickerSaveTask or removes the task.
 * downloadSticker fetches one sticker URL on its own. A sticker counts as stored when a file
 * exists at its MD5-named path. One PrefixedBitmapCache per sticker type is created on first
 * request.
 */
package com.veltenex.media;

import com.veltenex.bean.BBStickerInfo;
import com.veltenex.bean.BBStickerPackageInfo;
import com.veltenex.loop.WorkerTasks;
import com.veltenex.download.AvatarDownloader;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.util.HashUtil;
import com.veltenex.util.TimeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class StickerManager
{
    public final PrefixedBitmapCache getStickerLoader(int type)
    {
        // Types 1 and 3 get their own caches; every other value, 0 included, shares the stk.f
        // cache.
        switch (type)
        {
        case 1:
            if (stickerLoaderType1 == null)
            {
                stickerLoaderType1 = new PrefixedBitmapCache("stk.t");
            }
            return this.stickerLoaderType1;

        case 3:
            if (stickerLoaderType3 == null)
            {
                stickerLoaderType3 = new PrefixedBitmapCache("stk.s");
            }

            return this.stickerLoaderType3;

        default:
            if (stickerLoaderType0 == null)
            {
                stickerLoaderType0 = new PrefixedBitmapCache("stk.f");
            }

            return stickerLoaderType0;
        }
    }

    /**
     * Returns {stored, total} for a package, for example {3, 8} when three of its eight stickers
     * have files.
     */
    public static int[] countCachedStickers(BBStickerPackageInfo packageInfo)
    {
        int completed = 0;
        List<BBStickerInfo> pkgItems = UserDatabase.getInstance().stickerDao.getStickers(packageInfo.getPackageName());

        for (BBStickerInfo stickerItem : pkgItems)
        {
            String url = StickerCatalog.getStickerUrl(stickerItem.getStickerName());
            url = StickerCatalog.stripSizePrefix(url);

            if (isStickerCached(url))
            {
                completed++;
            }
        }

        return new int[] { completed, pkgItems.size() };
    }

    private static boolean isStickerCached(String url)
    {
        // Hashes the URL after stripSizePrefix and checks that a regular file exists at the
        // sticker path for that hash.
        String uriHash = HashUtil.md5(StickerCatalog.stripSizePrefix(url));
        String path = StoragePaths.getInstance().getStickerPath(uriHash);
        File file = new File(path);
        return file.isFile();
    }

    public static StickerManager getInstance()
    {
        // Created on the first call; later calls return the same object.
        if (instance == null)
        {
            instance = new StickerManager();
        }
        return instance;
    }

    public final synchronized void downloadPackage(
            BBStickerPackageInfo packageInfo)
    {
        StickerPackageProgress task = new StickerPackageProgress(this, packageInfo);
        // Added before any download starts, so isPackageDownloading is true from here until
        // dropTask removes the task, which the download callback does on error.
        pendingTasks.add(task);

        List<BBStickerInfo> stickerList = UserDatabase.getInstance().stickerDao.getStickers(packageInfo.getPackageName());
        for (BBStickerInfo stickerListItem : stickerList)
        {
            // The package/file suffix builds the URL, forms the download key stk. plus suffix and
            // goes to the callback, which rebuilds the URL from it.
            String suffix = stickerListItem.getPackageName() + "/" + stickerListItem.getFileName();
            final String stickerUrl = StickerCatalog.getStickerUrl(suffix);

            if (!isStickerCached(stickerUrl))
            {
                StickerDownloadCallback callback = new StickerDownloadCallback(suffix, task);
                AvatarDownloader.getInstance().download(stickerUrl, "stk." + suffix, callback);
            }
        }
    }

    /**
     * downloads the sticker unless it is already stored
     *
     * @param url
     *            Requesting url for the sticker, normal url
     */
    public final void downloadSticker(String url)
    {
        String uid = HashUtil.md5(url);
        String filePath = StoragePaths.getInstance().getStickerPath(uid);
        if (!StoragePaths.isExistingFile(filePath))
        {
            StickerFileListener callback = new StickerFileListener(url);

            // The counter starts at the construction time in seconds and rises by one per
            // download, giving each single-sticker download its own key stk.i.n within this
            // instance.
            downloadCounter++;
            AvatarDownloader.getInstance().download(url, "stk.i." + downloadCounter, callback);
        }
    }

    public final synchronized boolean isPackageDownloading(BBStickerPackageInfo packageInfo)
    {
        // Matches by package name, so any pending task for the same package counts.
        for (StickerPackageProgress itor : pendingTasks)
        {
            if (packageInfo.getPackageName().equals(
                    itor.packageInfo.getPackageName()))
            {
                return true;
            }
        }

        return false;
    }

    private StickerManager()
    {
        downloadCounter = TimeUtils.getCurrentSeconds();
    }

    private PrefixedBitmapCache stickerLoaderType0;
    private PrefixedBitmapCache stickerLoaderType1;
    private PrefixedBitmapCache stickerLoaderType3;
    private static StickerManager instance;
    private int downloadCounter;

    ArrayList<StickerPackageProgress> pendingTasks = new ArrayList<>();

    /**
     * Static entry points for the callback classes: dropTask removes the task under the manager's
     * lock, and saveStickerAsync moves decoding and writing onto the worker queue.
     */
    static void dropTask(StickerManager manager, StickerPackageProgress task)
    {
        manager.removeTask(task);
    }

    static void saveStickerAsync(byte[] data, String stickerUrl, StickerPackageProgress task)
    {
        WorkerTasks.getInstance().post(new StickerSaveTask(stickerUrl, data, task));
    }

    private synchronized void removeTask(StickerPackageProgress task)
    {
        this.pendingTasks.remove(task);
    }
}
