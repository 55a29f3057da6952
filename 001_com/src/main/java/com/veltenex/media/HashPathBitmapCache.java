/*
 * Disk bitmap cache variant that stores hashed keys under StorageChecker's sticker path.
 */
package com.veltenex.media;

final class HashPathBitmapCache extends DiskBitmapCache
{

    HashPathBitmapCache(ImageCache owner)
    {
        super(owner);
    }

    @Override
    String resolvePath(String key)
    {
        return StorageChecker.getInstance().getStickerPath(key);
    }

}
