package com.renvemex.imagefilter;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The tone effects map each pixel by its brightness and leave the source as it was. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FilterProcessorTest {

    @Test
    public void sepiaMapsDarkMiddleAndLightPixelsToItsThreeTonesOnACopy() {
        int[] pixels = {0xff000000, 0xff7f7f7f, 0xffffffff};
        Bitmap source = Bitmap.createBitmap(pixels, 3, 1, Bitmap.Config.ARGB_8888);

        Bitmap sepia = FilterProcessor.applyFilter(source, 6);

        assertEquals(0xff000000, sepia.getPixel(0, 0));
        assertEquals(0xff704214, sepia.getPixel(1, 0));
        assertEquals(0xfffff3d8, sepia.getPixel(2, 0));
        assertEquals("the source is untouched", 0xffffffff, source.getPixel(2, 0));
    }
}
