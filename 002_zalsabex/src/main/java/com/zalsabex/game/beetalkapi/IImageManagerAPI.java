/*
 * Supplies a Volley ImageLoader and loads a JPEG Bitmap from a Uri, given a maximum width and
 * height and a recyclable flag.
 */
package com.zalsabex.game.beetalkapi;

import android.graphics.Bitmap;
import android.net.Uri;

import com.android.volley.toolbox.ImageLoader;

public interface IImageManagerAPI {
    ImageLoader getImageLoader();
    Bitmap loadJpegCenterInside(Uri uri, int maxWidth, int maxHeight, boolean recyclable);
}
