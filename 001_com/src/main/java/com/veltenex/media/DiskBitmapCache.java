/*
 * Two-level image cache behind ImageLoader. A lookup tries the owner's memory cache first, then a
 * file named by the MD5 of the URL after ImageCache.stripCacheKeyPrefix, placed by the subclass's
 * resolvePath. An image loaded from disk is put back into memory, and a store writes a PNG to disk
 * and also keeps the bitmap in memory.
 */
package com.veltenex.media;

import android.graphics.Bitmap;

import com.android.volley.toolbox.ImageLoader;
import com.veltenex.data.chat.DiskCache;
import com.veltenex.util.AppLog;
import com.veltenex.util.HashUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

/**
 * 
 * This class implements a disk bitmap cache, and the path of these images can be defined from outside.
 * In short, the queries will be first tried on memory cache, then disk
 * 
 * 
 */
abstract class DiskBitmapCache implements ImageLoader.ImageCache
{

    final com.veltenex.media.ImageCache owner;

    DiskBitmapCache(com.veltenex.media.ImageCache owner)
    {
        this.owner = owner;
    }

    @Override
    public final Bitmap getBitmap(String url)
    {
        if (url == null)
        {
            return null;
        }
        // A recycled bitmap found in memory is passed over and loaded again from disk.
        Bitmap bmp = owner.memoryCache.getBitmap(url);
        if (bmp != null)
        {
            if (!bmp.isRecycled())
            {
                return bmp;
            }
        }

        // putBitmap derives the key in the same two steps, so reads and writes agree on the file
        // name.
        String key = com.veltenex.media.ImageCache.stripCacheKeyPrefix(url);
        key = HashUtil.md5(key);
        String cacheFilePath = this.resolvePath(key);
        File file = new File(cacheFilePath);
        if (!file.isFile())
        {
            return null;
        }

        bmp = DiskCache.getInstance().loadBitmap(cacheFilePath);
        if (bmp != null)
        {
            owner.memoryCache.put(url, bmp);
            return bmp;
        }
        return null;
    }

    @Override
    public final void putBitmap(String url, Bitmap bitmap)
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so Android ignores the quality value of 100 here.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] data = baos.toByteArray();

        String key = com.veltenex.media.ImageCache.stripCacheKeyPrefix(url);
        key = HashUtil.md5(key);
        String cacheFilePath = this.resolvePath(key);

        try
        {
            DiskCache.getInstance().writeFile(cacheFilePath, data, data.length);
        }
        catch (IOException e)
        {
            // A failed write is only logged; the bitmap is still cached in memory, so it can be
            // served until memory evicts it.
            AppLog.logException(e);
        }

        owner.memoryCache.put(url, bitmap);
    }

    /**
     * Each subclass picks the directory where a hashed key's file lives.
     */
    abstract String resolvePath(String key);
}
