/*
 * Maps a like level from 1 to 3 onto one of three drawables through a shared single instance.
 */
package com.zalsabex.buzz.ui.comment;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.zalsabex.buzz.R;

public class BBLikeIconManager {

    private static BBLikeIconManager ourInstance = new BBLikeIconManager();
    public static final int[] resourceIdMiniArray = { R.drawable.unhappy_icon,
            R.drawable.smile_icon, R.drawable.heart_icon};

    public static BBLikeIconManager getInstance() {
        return ourInstance;
    }

    private BBLikeIconManager() {}

    public Drawable getLikeIcon(Context context, int level) {
        Resources res = context.getResources();
        // Levels outside 1..3 fall back to 2, so a level of 5 or 0 returns the second drawable, at
        // index 1.
        if(level <= 0 || level > resourceIdMiniArray.length)
            level = 2;
        return res.getDrawable(resourceIdMiniArray[level - 1]);
    }

}
