/*
 * Decodes an image from a BitmapRegionDecoder, scaling it to scaledWidth by origheight without
 * decoding the whole image at once. When the source is larger on both axes, the method decodes two
 * source rows per output row and passes them to BBImageFactory.scaleRawImage, with the vertical
 * fraction and horizontal ratio, to fill pScaledBits. Otherwise the full image is decoded
 * unscaled.
 */
package com.veltenex.image;

import android.graphics.Bitmap;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;

import com.veltenex.util.AppLog;
import com.sellevel.jni.image.BBImageFactory;

public final class BitmapRegionScaler {
    public static Bitmap decodeScaled(BitmapRegionDecoder decoder, int scaledWidth, int origheight) {
        int width = decoder.getWidth();
        int height = decoder.getHeight();
        Bitmap scaledImage = null;
        // Both dimensions must exceed the target; an image larger in only one dimension goes to
        // the unscaled branch.
        if (width > scaledWidth && height > origheight) {
            int nDestSize = scaledWidth * origheight;
            int[] pScaledBits = new int[nDestSize];
            // Holds exactly two source rows, back to back, each width pixels long.
            int[] pOrigBits = new int[width * 2];

            // Ratios use width - 1 and height - 1; for a 1001x801 source scaled to 500x400 both
            // are 2.0, so output row 3 reads source rows 6 and 7 with a fraction of 0.
            float xRatio = (float) (width - 1) / scaledWidth;
            float yRatio = (float) (height - 1) / origheight;
            float linearY, linearAreaY;

            Rect rect = new Rect();
            rect.left = 0;
            rect.right = width;
            for (int y = 0; y < origheight; y++) {
                linearY = y * yRatio;
                linearAreaY = linearY - (int) linearY;

                rect.top = (int) linearY;
                rect.bottom = rect.top + 2;
                // If the window would run past the clamp, the first decoded row is copied into
                // both halves of pOrigBits so the interpolation still receives two rows.
                if (rect.bottom > height + 1) {
                    rect.bottom = height + 1;
                    scaledImage = decoder.decodeRegion(rect, null);
                    if (scaledImage == null) {
                        AppLog.info("cannot decode image last row %d", (int) linearY);
                        return null;
                    }
                    scaledImage.getPixels(pOrigBits, 0, width, 0, 0, width, 1);
                    scaledImage.getPixels(pOrigBits, width, width, 0, 0, width, 1);
                }
                else {
                    scaledImage = decoder.decodeRegion(rect, null);
                    if (scaledImage == null) {
                        AppLog.info("cannot decode image row %d", (int) linearY);
                        return null;
                    }
                    // Reads both rows in one call, with width as the stride, into pOrigBits.
                    scaledImage.getPixels(pOrigBits, 0, width, 0, 0, width, 2);
                }
                
                // y is the output row index passed to the native scaler.
                BBImageFactory.scaleRawImage(pOrigBits, pScaledBits, linearAreaY, xRatio, width, scaledWidth, y);
            }
            scaledImage = Bitmap.createBitmap(pScaledBits, scaledWidth, origheight, Bitmap.Config.ARGB_8888);
        }
        else {
            Rect rect = new Rect();
            rect.left = 0;
            rect.right = width;
            rect.top = 0;
            rect.bottom = height;
            scaledImage = decoder.decodeRegion(rect, null);
        }
        return scaledImage;
    }
}
