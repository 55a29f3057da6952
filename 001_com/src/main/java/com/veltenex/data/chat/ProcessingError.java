/*
 * Failure kinds passed to both processing callback interfaces.
 */
package com.veltenex.data.chat;

public enum ProcessingError {
    BITMAP_NULL,
    THUMBNAIL_FAIL;
}
