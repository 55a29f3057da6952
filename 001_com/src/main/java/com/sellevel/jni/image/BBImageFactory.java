/*
 * Static native entry points for scaling pixel arrays; the imagefactory library is loaded when the
 * class is first initialized.
 */
package com.sellevel.jni.image;

public class BBImageFactory {
    static{
        System.loadLibrary("imagefactory");
    }
    public native static void scaleRawImage(int[] src, int[] dest, float scaleX, float scaleY,int w , int h, int channels);
    public native static int[] scaleRGBImage(int[] src, int w, int h, int dst_w, int dst_h);
}
