/*
 * Stores and loads bitmaps in files named by the MD5 hash of their URL, so a given URL always maps
 * to the same file, and hands out two shared loaders. The static fields are filled when the class
 * loads, so ApiManager's cache API must be ready by first use.
 */
package com.zalsabex.game.helper;

import android.graphics.Bitmap;
import android.net.Uri;

import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.beetalkapi.ILRUCache;
import com.veltenex.image.BitmapLoader;
import com.veltenex.util.Logger;
import com.veltenex.util.HashUtil;

import java.io.File;
import java.io.FileOutputStream;

public class ImageHelper {
    private static ILRUCache cache = ApiManager.getInstance().getCacheAPI();
    private static LocalImageLoaderWithCache mCacheLoader = new LocalImageLoaderWithCache(cache);
    private static BitmapLoader mLoader = new BitmapLoader();

    private ImageHelper() {}

    public static Bitmap loadBitmap(String url, int maxWidth, int maxHeight) {
        String fileName = filePathFromUrl(url);
        Uri uri = Uri.fromFile(new File(fileName));
        // lowerResolution is always true here, and the image is scaled to fit inside maxWidth by
        // maxHeight.
        return ApiManager.getInstance().getImageManagerAPI()
                .loadJpegCenterInside(uri, maxWidth, maxHeight, true);
    }

    public static void saveBitmap(String url, Bitmap bitmap) {
        String path = filePathFromUrl(url);
        FileOutputStream fs = null;
        try {
            fs = new FileOutputStream(path);
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fs);
        } catch (Exception e) {
            // Write failures are logged and not rethrown, and a failed close is ignored.
            Logger.logException(e);
        } finally {
            try {
                if (fs != null) {
                    fs.close();
                }
            } catch (Exception e) {
            }
        }
    }

    private static String filePathFromUrl(String url) {
        return ApiManager.getInstance().getFileSystemAPI().getFilePath(HashUtil.md5(url));
    }


    public static BitmapLoader getLocalImageLoader() {
        return mLoader;
    }

    public static BitmapLoader getCacheSupportLocalImageLoader() {
        return mCacheLoader;
    }
}
