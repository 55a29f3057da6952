/*
 * Returns the screen size as an integer pair and looks up strings, bitmaps, colours and drawables
 * by resource id.
 */
package com.zalsabex.game.beetalkapi;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Pair;

public interface IResourceAPI {
    Pair<Integer, Integer> getScreenSize();
    String getString(int resId);

    Bitmap getBitmap(int resId);
    int getColor(int resId);
    Drawable getDrawable(int resId);

}
