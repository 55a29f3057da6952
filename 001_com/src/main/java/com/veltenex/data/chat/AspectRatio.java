/*
 * Five aspect-ratio categories, from square to long landscape and portrait.
 */
package com.veltenex.data.chat;

public enum AspectRatio {
    SQUARE,
    LANDSCAPE,
    PORTRAIT,
    LONG_LANDSCAPE,
    LONG_PORTRAIT;
}
