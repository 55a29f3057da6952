/*
 * Single club notification. The constructor parses the metadata as a club id. applyContent then
 * sets the club avatar as the large icon and the club name as the title, after the base content.
 */
package com.zalsabex.ui.view.notification.style;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.support.v4.app.NotificationCompat;

import com.zalsabex.app.mm.R;
import com.zalsabex.club.data.BTClubInfo;
import com.veltenex.media.AvatarManager;
import com.veltenex.data.chat.DiskCache;
import com.veltenex.notify.NotificationData;
import com.veltenex.notify.style.builder.BaseNotificationBuilder;
import com.veltenex.util.ResourceHelper;

public final class ClubIconStyle extends BaseNotificationBuilder {

    private final BTClubInfo clubInfo;

    public ClubIconStyle(NotificationData data) {
        super(data);
        // Throws NumberFormatException when the metadata is not an integer.
        int id = Integer.parseInt(data.getMetadata());
        clubInfo = new BTClubInfo(id);
    }

    @Override
    protected final void applyContent(NotificationCompat.Builder builder, Context context) {
        super.applyContent(builder, context);
        long icon = clubInfo.getIcon();
        Bitmap bitMap = AvatarManager.getInstance().getNormalAvatar(icon);
        if(bitMap == null) {
            bitMap = ResourceHelper.getBitmap(R.drawable.bee_gray);
        } else {
            // Unlike the stacked style, this also checks context for null; with a null context the
            // avatar is used at full size.
            if (context != null) {
                Resources res = context.getResources();
                if (res != null) {
                    float density = res.getDisplayMetrics().density;
                    if (density > 0) {
                        // Icon size in pixels, as returned by getDimension, to match the bitmap's
                        // pixel size.
                        int width = (int) res.getDimension(android.R.dimen.notification_large_icon_width);
                        int height = (int) res.getDimension(android.R.dimen.notification_large_icon_height);
                        // A 256x128 avatar against a 128-pixel square exceeds the width, so it
                        // goes to scaleBitmap; a bitmap within both limits is kept.
                        if (bitMap.getWidth() > width || bitMap.getHeight() > height) {
                            bitMap = DiskCache.scaleBitmap(bitMap, width, height);
                        }
                    }
                }
            }
        }
        // Only the title is set here; the content text is left as the base call set it.
        builder.setLargeIcon(bitMap).setContentTitle(clubInfo.getName());
    }
}
