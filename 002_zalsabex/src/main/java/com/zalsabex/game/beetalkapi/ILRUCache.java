/*
 * Stores and fetches Bitmaps keyed by a source string; ApiManager's getCacheAPI returns
 * ZalsabexGameAPI here.
 */
package com.zalsabex.game.beetalkapi;

import android.graphics.Bitmap;

public interface ILRUCache {
    void putBitmap(String source, Bitmap resource);
    Bitmap getBitmap(String source);
}
