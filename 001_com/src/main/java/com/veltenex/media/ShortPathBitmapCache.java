/*
 * Disk bitmap cache variant that stores hashed keys under StorageChecker's web path.
 */
package com.veltenex.media;

final class ShortPathBitmapCache extends DiskBitmapCache
{
    ShortPathBitmapCache(ImageCache owner)
    {
        super(owner);
    }

    @Override
    String resolvePath(String key)
    {
        return StorageChecker.getInstance().getWebPath(key);
    }
}
