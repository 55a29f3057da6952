/*
 * Stores and loads image bytes under string keys on disk, with ImageCache as a memory layer in
 * front. Keys map to one of two file families, thumbnail paths and full-image paths, plus a
 * high-quality thumbnail path read by loadBitmap. storeBytes names content by its MD5, so
 * identical bytes share one file. setBusy and loadBitmapWhenReady form a gate: while busy is true,
 * loaders wait until setBusy(false) wakes them.
 */
package com.veltenex.media;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.veltenex.data.chat.DiskCache;
import com.veltenex.download.FileCache;
import com.veltenex.util.AppLog;
import com.veltenex.util.HashUtil;

import java.io.IOException;

public final class ImageStore {

    private static ImageStore instance;
    /**
     * Guarded by lock; read in loadBitmapWhenReady's wait loop.
     */
    private boolean busy = false;
    private final Object lock = new Object();

    private ImageStore() {
    }

    public static ImageStore getInstance() {
        if (instance == null) {
            instance = new ImageStore();
        }

        return instance;
    }

    /**
     * Wakes all waiting loaders only when busy is cleared; setting it true just blocks later
     * loads.
     */
    public final void setBusy(boolean busy) {
        synchronized (this.lock) {
            this.busy = busy;
            if (!this.busy) {
                this.lock.notifyAll();
            }
        }
    }

    /**
     * The loop re-checks busy after each wake, so a spurious wakeup or a busy flag set again keeps
     * the caller waiting; interrupts are swallowed and the wait goes on. The load itself runs
     * outside the lock.
     */
    public final Bitmap loadBitmapWhenReady(String id) {
        synchronized (this.lock) {
            while (this.busy) {
                try {
                    this.lock.wait();
                } catch (InterruptedException e) {
                    // ignored
                }
            }
        }

        return loadBitmap(id);
    }

    /**
     * Returns null for a null or empty id. Looks in the memory cache, then the high-quality
     * thumbnail file (density set to the screen density), then the plain thumbnail file; a disk
     * hit is put in the memory cache under the id so the next call is served from memory.
     */
    public static Bitmap loadBitmap(String id) {
        Bitmap result = null;
        if (!TextUtils.isEmpty(id)) {
            result = ImageCache.getInstance().getBitmap(id);
            if (result == null) {
                String thumbHdFile = StoragePaths.getInstance().getBuzzThumbHqPath(id);
                result = DiskCache.getInstance().loadBitmap(thumbHdFile);
                if (result != null) {
                    result.setDensity(com.veltenex.app.AppConfig.screenDensity);
                    ImageCache.getInstance().putBitmap(id, result);
                } else {
                    String thumbFile = StoragePaths.getInstance().getBuzzThumbPath(id);
                    result = DiskCache.getInstance().loadBitmap(thumbFile);
                    if (result != null) {
                        ImageCache.getInstance().putBitmap(id, result);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Checks memory, then only the plain thumbnail path.
     */
    public static boolean hasBitmap(String id) {
        if (ImageCache.getInstance().getBitmap(id) != null) {
            return true;
        }

        String filePath = StoragePaths.getInstance().getBuzzThumbPath(id);
        if (StoragePaths.isExistingFile(filePath)) {
            return true;
        }

        return false;
    }

    /**
     * Writes to the thumbnail path; returns false and logs if the write throws.
     */
    public static boolean saveBitmap(String id, byte[] jpegBytes) {
        boolean result = false;

        String filePath = StoragePaths.getInstance().getBuzzThumbPath(id);
        try {
            DiskCache.getInstance().writeBytes(jpegBytes, filePath);
            result = true;
        }
        catch (IOException e) {
            AppLog.logException(e);
        }

        return result;
    }

    /**
     * Names the file with a freshly generated request id and returns it, or 0 when the write
     * fails, so callers can test for 0.
     */
    public static long saveNewBytes(byte[] jpegBytes) {
        long id = new com.veltenex.model.RequestId().getValue();
        String filePath = StoragePaths.getInstance().getBuzzImagePath(String.valueOf(id));

        try {
            DiskCache.getInstance().writeBytes(jpegBytes, filePath);
        } catch (IOException e) {
            AppLog.logException(e);
            id = 0;
        }

        return id;
    }

    /**
     * Writes to the thumbnail path with the given length; true only if writeBytes did not throw.
     */
    public static boolean saveBytesForUrl(String id, byte[] bytes, int length) {
        boolean result = false;
        String filePath = StoragePaths.getInstance().getBuzzThumbPath(id);
        try {
            DiskCache.getInstance().writeBytes(filePath, bytes, length);
            result = true;
        } catch (IOException e) {
            AppLog.error(e.toString());
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Checks the full-image path, not the thumbnail path.
     */
    public static boolean hasFile(String id) {
        String fullPath = StoragePaths.getInstance().getBuzzImagePath(id);
        return StoragePaths.isExistingFile(fullPath);
    }

    /**
     * Returns null when the full-image file is absent; the result is not put in the memory cache.
     */
    public static Bitmap loadFileBitmap(String id) {
        String path = StoragePaths.getInstance().getBuzzImagePath(id);
        if (StoragePaths.isExistingFile(path) == false) {
            return null;
        }

        return DiskCache.getInstance().loadBitmap(path);
    }

    /**
     * Full-image counterpart of saveBytesForUrl.
     */
    public static boolean saveBytesForKey(String key, byte[] data, int length) {
        boolean result = false;
        try {
            String filePath = StoragePaths.getInstance().getBuzzImagePath(key);
            DiskCache.getInstance().writeBytes(filePath, data, length);
            result = true;
        } catch (IOException e) {
            e.printStackTrace();
            AppLog.logException(e);
        }
        return result;
    }

    /**
     * The key is the MD5 of the content, so storing the same bytes twice writes the same file; the
     * key is returned whether or not the write succeeded.
     */
    public final String storeBytes(byte[] bytes) {
        String imageKey = HashUtil.md5(bytes);
        ImageStore.saveBytesForKey(imageKey, bytes, bytes.length);
        return imageKey;
    }

    /**
     * Reads the thumbnail file; any exception is logged and yields null.
     */
    public static byte[] loadBytes(String key) {
        byte[] data = null;
        String filePath = StoragePaths.getInstance().getBuzzThumbPath(key);
        try {
            data = FileCache.getInstance().readFileBytes(filePath);
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.logException(e);
        }
        return data;
    }

    /**
     * Reads the full-image file; any exception is logged and yields null.
     */
    public static byte[] loadBytesByKey(String key) {
        byte[] data = null;
        String filePath = StoragePaths.getInstance().getBuzzImagePath(key);
        try {
            data = FileCache.getInstance().readFileBytes(filePath);
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.logException(e);
        }
        return data;
    }
}
