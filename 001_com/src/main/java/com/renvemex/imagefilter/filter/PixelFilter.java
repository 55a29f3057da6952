package com.renvemex.imagefilter.filter;

/**
 * A filter that maps each pixel on its own, in place of the source pixels it is given.
 */
public abstract class PixelFilter {

    /** Maps every pixel of src (width by height, row by row) through filterPixel. */
    public int[] filter(int[] src, int width, int height) {
        int count = width * height;
        for (int i = 0; i < count; i++) {
            src[i] = filterPixel(src[i]);
        }
        return src;
    }

    public abstract int filterPixel(int pixel);
}
