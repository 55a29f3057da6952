/*
 * Stacked notification for a club. The constructor parses the latest notification's metadata as
 * the club id. applyStyle adds the club avatar, name and summary text on top of the base styling.
 */
package com.zalsabex.ui.view.notification.style;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.support.v4.app.NotificationCompat;

import com.zalsabex.app.mm.R;
import com.zalsabex.club.data.BTClubInfo;
import com.veltenex.media.AvatarManager;
import com.veltenex.data.chat.DiskCache;
import com.veltenex.notify.NotificationData;
import com.veltenex.notify.style.stacked.BaseStackedNotificationBuilder;
import com.veltenex.util.ResourceHelper;

import java.util.List;

public final class ClubDetailStyle extends BaseStackedNotificationBuilder {

    private final BTClubInfo clubInfo;

    public ClubDetailStyle(final NotificationData latest, final List<NotificationData> summary, final int count) {
        super(latest, summary, count);
        // Throws NumberFormatException when the metadata is not an integer, so type-10
        // notifications need numeric metadata.
        int id = Integer.parseInt(latest.getMetadata());
        clubInfo = new BTClubInfo(id);
    }

    @Override
    protected final Intent createIntent() {
        // Tapping opens the intent held by the inherited data field; no intent is built here.
        return data.getIntent();
    }

    @Override
    protected final void applyStyle(NotificationCompat.Builder builder, Context context) {
        super.applyStyle(builder, context);
        long icon = clubInfo.getIcon();
        Bitmap bitMap = AvatarManager.getInstance().getNormalAvatar(icon);
        // When no avatar is cached, a gray drawable is used unscaled.
        if(bitMap == null) {
            bitMap = ResourceHelper.getBitmap(R.drawable.bee_gray);
        } else {
            Resources res = context.getResources();
            if (res != null) {
                float density = res.getDisplayMetrics().density;
                // Density serves only as a guard; the target size comes from getDimension.
                if (density > 0) {
                    // Icon size in pixels, as returned by getDimension, to match the bitmap's
                    // pixel size.
                    int width = (int) res.getDimension(android.R.dimen.notification_large_icon_width);
                    int height = (int) res.getDimension(android.R.dimen.notification_large_icon_height);
                    // Only larger bitmaps are scaled, in either dimension. A 200x200 avatar with a
                    // 128-pixel icon size goes to scaleBitmap with 128 by 128, while a 100x100 one
                    // is kept as is.
                    if (bitMap.getWidth() > width || bitMap.getHeight() > height) {
                        bitMap = DiskCache.scaleBitmap(bitMap, width, height);
                    }
                }
            }
        }
        builder.setLargeIcon(bitMap).setContentTitle(clubInfo.getName()).setContentText(getSummaryText());
    }
}
