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
        // Files for this cache live under the sticker path.
        String cacheFilePath = StorageChecker.getInstance().getStickerPath(key);
        return cacheFilePath;
    }

}
