/*
 * Two-level byte cache for the loader. Reads try the owner's memory cache first, then fall back to
 * a file at the path StoragePaths derives from the URL, and promote any bytes read into memory.
 * Writes go to disk first and then to memory.
 */
package com.veltenex.data.chat;

import com.veltenex.audio.AudioCache;
import com.veltenex.media.StoragePaths;
import com.veltenex.util.AppLog;

import java.io.File;

final class DiskImageCache implements AudioCache {
    final ImageCacheManager owner;
    
    DiskImageCache(ImageCacheManager owner) {
        this.owner = owner;
    }
    
    @Override
    public final byte[] get2(String url) {
        byte[] bArray = owner.memoryCache.get(url);
        if (bArray == null) {
            String mp3Path = StoragePaths.getInstance().getVoiceNoteMp3Path(url);
            File tempFile = new File(mp3Path);
            // A missing file leaves bArray null, so get2 returns null.
            if (!tempFile.isFile()) {
                //not exist
            } else {
                try {
                    ImageFileHelper helper = ImageFileHelper.getInstance();
                    bArray = helper.readFile(mp3Path);
                } catch (Exception e) {
                    AppLog.logException(e);
                    bArray = null;
                }
                // Only successful reads are cached, so a failed read is tried again on the next
                // call.
                if (bArray != null) {
                    owner.memoryCache.put(url, bArray);
                }
            }
        }
        return bArray;
    }
    
    @Override
    public final void put2(String url, byte[] data) {
        String mp3Path = StoragePaths.getInstance().getVoiceNoteMp3Path(url);
        try {
            ImageFileHelper helper = ImageFileHelper.getInstance();
            helper.writeFile(mp3Path, data, data.length);
        } catch (Exception e) {
            AppLog.logException(e);
        }
        // Memory is updated even when the disk write failed, so the bytes stay readable until
        // evicted.
        owner.memoryCache.put(url, data);
    }
}
