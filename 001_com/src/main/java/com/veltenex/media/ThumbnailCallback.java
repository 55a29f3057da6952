package com.veltenex.media;

/**
 * Receives the result of decoding a bitmap and creating its thumbnail.
 **/
public interface ThumbnailCallback {

    /**
     * Called when a decoded bitmap is ready.
     *
     * @param thumbnailPath     The key of the stored thumbnail.
     * @param originalPath    The key of the stored original image.
     */
    void onThumbnailReady(String thumbnailPath, String originalPath);

    /**
     * Called when the source byte array could not be decoded or no thumbnail could be made.
     */
    void onBitmapNull();
}
