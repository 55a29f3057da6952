package com.renvemex.imagefilter.filter.color;

/**
 * Helpers on packed ARGB pixels.
 */
public final class PixelUtils {
    private PixelUtils() {
    }

    /** The brightness of a pixel, 0 to 255: the mean of its red, green and blue. */
    public static int brightness(int pixel) {
        int r = pixel >> 16 & 0xff;
        int g = pixel >> 8 & 0xff;
        int b = pixel & 0xff;
        return (r + g + b) / 3;
    }
}
