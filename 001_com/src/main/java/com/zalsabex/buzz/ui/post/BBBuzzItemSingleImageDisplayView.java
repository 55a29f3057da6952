/*
 * Single image view that takes a collection, offering the same calls as the multi-image grid; its
 * clearViews does nothing.
 */
package com.zalsabex.buzz.ui.post;

import android.content.Context;
import android.util.AttributeSet;

import com.veltenex.bean.BBDailyMediaInfo;

import java.util.Collection;

public class BBBuzzItemSingleImageDisplayView extends BBBuzzItemImageView {

    public BBBuzzItemSingleImageDisplayView(Context context) {
        super(context);
    }

    public BBBuzzItemSingleImageDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPhotoInfo(Collection<BBDailyMediaInfo> list) {
        if (list != null && !list.isEmpty()) {
            // Each element rebinds the same view, so the last one in iteration order is what stays
            // shown.
            for (BBDailyMediaInfo info : list) {
                setPhotoInfo(info);
            }
        }
    }

    public static void clearViews() {}
}
