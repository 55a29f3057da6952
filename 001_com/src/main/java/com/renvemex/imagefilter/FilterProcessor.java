package com.renvemex.imagefilter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import com.renvemex.imagefilter.filter.TritoneFilter;
import com.renvemex.imagefilter.filter.color.BlendMode;

/**
 * Applies the effects that the filter screens offer, by effect id: 0 Normal, 1 Contrast,
 * 2 Greenish, 3 Vintage, 4 Light, 5 Sunset, 6 Sepia, 7 Enhance, 8 Morning. The source bitmap is
 * left as it is; the result is a new bitmap.
 */
public final class FilterProcessor {
    private FilterProcessor() {
    }

    public static Bitmap applyFilter(Bitmap source, int effectId) {
        switch (effectId) {
            case 1:
                return withMatrix(source, contrast(1.4f));
            case 2:
                return tritone(source, 0xff0b2410, 0xff4f8a3c, 0xfff0f5c8, BlendMode.MODE_OVERLAY, 0.6f);
            case 3:
                return tritone(source, 0xff2b1a0e, 0xff9c8462, 0xfff5e6c8, BlendMode.SOFT_LIGHT, 0.8f);
            case 4:
                return withMatrix(source, brightness(30f));
            case 5:
                return tritone(source, 0xff3a0a2a, 0xffd0603a, 0xfffff0b0, BlendMode.MODE_OVERLAY, 0.7f);
            case 6:
                return tritone(source, 0xff000000, 0xff704214, 0xfffff3d8, BlendMode.MODE_NONE, 1f);
            case 7:
                ColorMatrix matrix = new ColorMatrix();
                matrix.setSaturation(1.5f);
                return withMatrix(source, matrix);
            case 8:
                return tritone(source, 0xff102040, 0xff8090b0, 0xfffffaf0, BlendMode.MODE_SCREEN, 0.5f);
            default:
                return source.copy(Bitmap.Config.ARGB_8888, true);
        }
    }

    private static Bitmap tritone(Bitmap source, int shadow, int midtone, int highlight, BlendMode mode, float opacity) {
        TritoneFilter filter = new TritoneFilter();
        filter.setShadowColor(shadow);
        filter.setMidtoneColor(midtone);
        filter.setHighlightColor(highlight);
        filter.setBlend(mode, opacity);
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] result = filter.filter(pixels, width, height);
        return Bitmap.createBitmap(result, width, height, Bitmap.Config.ARGB_8888);
    }

    private static Bitmap withMatrix(Bitmap source, ColorMatrix matrix) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(source, 0, 0, paint);
        return result;
    }

    private static ColorMatrix contrast(float scale) {
        float offset = 128f * (1f - scale);
        return new ColorMatrix(new float[] {
                scale, 0, 0, 0, offset,
                0, scale, 0, 0, offset,
                0, 0, scale, 0, offset,
                0, 0, 0, 1, 0});
    }

    private static ColorMatrix brightness(float add) {
        return new ColorMatrix(new float[] {
                1, 0, 0, 0, add,
                0, 1, 0, 0, add,
                0, 0, 1, 0, add,
                0, 0, 0, 1, 0});
    }
}
