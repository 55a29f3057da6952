package com.zalsabex.club.ui.profile.view;

import android.content.Context;
import android.view.View;

import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.veltenex.bean.BBDailyMediaInfo;
import com.zalsabex.buzz.ui.post.BBBuzzItemImageView;

class BBClubProfileBuzzItemView$BBProfileBuzzImageView extends BBBuzzItemImageView {
    private final BBClubProfileBuzzItemView itemView;

    public BBClubProfileBuzzItemView$BBProfileBuzzImageView(BBClubProfileBuzzItemView itemView, Context context) {
        super(context);
        this.itemView = itemView;
    }

    public void setPhotoInfo(BBBuzzMediaInfo photoInfo) {
        // The item image view shows a BBDailyMediaInfo, the same media record under the daily-life
        // name; the fields are copied across.
        BBDailyMediaInfo info = null;
        if (photoInfo != null) {
            info = new BBDailyMediaInfo();
            info.setFileId(photoInfo.getFileId());
            info.setMetaTag(photoInfo.getMetaTag());
            info.setMemo(photoInfo.getMemo());
            info.setSubMetaTag(photoInfo.getSubMetaTag());
        }
        // Skipping an equal photo avoids reloading the image when the same post is bound again.
        if (mPhotoInfo != null && info != null && mPhotoInfo.equals(info)) {
            // don't need to load the image
        } else {
            super.setPhotoInfo(info);
        }
    }

    /**
     * A tap on a thumbnail goes to the same place as a tap on the row.
     */
    @Override
    public void onClick(View view) {
        itemView.navigateToBuzzHome();
    }
}
