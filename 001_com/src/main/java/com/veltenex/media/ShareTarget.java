/*
 * BitmapDecodeTask stores through ImageStore for SHARE_TO_BUZZ, otherwise through DiskCache.
 */
package com.veltenex.media;

public enum ShareTarget {
    SHARE_TO_BUZZ,
    SHARE_TO_CHAT,
}
