/*
 * Thumbnail used inside the club profile buzz row. It skips reloading when it is handed media info
 * equal to what it already holds, and it forwards every tap to the owning row's
 * navigateToBuzzHome, so tapping a thumbnail goes where tapping the row goes.
 */
package com.zalsabex.club.ui.profile.view;

import android.content.Context;
import android.view.View;

import com.veltenex.bean.BBDailyMediaInfo;
import com.zalsabex.buzz.ui.post.BBBuzzItemImageView;

class BBClubProfileBuzzItemView$BBProfileBuzzImageView extends BBBuzzItemImageView {
    private final BBClubProfileBuzzItemView itemView;

    public BBClubProfileBuzzItemView$BBProfileBuzzImageView(BBClubProfileBuzzItemView itemView, Context context) {
        super(context);
        this.itemView = itemView;
    }

    @Override
    public void setPhotoInfo(BBDailyMediaInfo photoInfo) {
        // A null argument or a null current value always reaches super, so clearing or a first
        // load is never skipped.
        if (mPhotoInfo != null && photoInfo != null && mPhotoInfo.equals(photoInfo)) {
            // don't need to load the image
        } else {
            super.setPhotoInfo(photoInfo);
        }
    }

    @Override
    public void onClick(View view) {
        itemView.navigateToBuzzHome();
    }
}
