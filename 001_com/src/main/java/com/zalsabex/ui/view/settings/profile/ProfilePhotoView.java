/*
 * Image view for one profile photo: it skips setting photo info equal to what it already holds,
 * and a click fires the photo-click navigation event with its photo id instead of the base class
 * handling.
 */
package com.zalsabex.ui.view.settings.profile;

import android.content.Context;
import android.view.View;

import com.zalsabex.buzz.ui.post.BBBuzzItemImageView;
import com.veltenex.bean.BBDailyMediaInfo;
import com.veltenex.core.event.BuzzEvents;

final class ProfilePhotoView extends BBBuzzItemImageView {
    private long photoId;

    public ProfilePhotoView(BTSettingProfileView view, Context context, long id) {
        super(context);
        this.profileView = view;
        this.photoId = id;
    }

    @Override
    public final void setPhotoInfo(BBDailyMediaInfo info) {
        // Null on either side always reaches super, so the photo can be cleared with null.
        if (mPhotoInfo == null || info == null || !mPhotoInfo.equals(info)) {
            super.setPhotoInfo(info);
        }
    }

    @Override
    public final void onClick(View v) {
        BuzzEvents.getInstance().navigationEvents.getPhotoClickEvent().fire(Long.valueOf(this.photoId));
    }

    final BTSettingProfileView profileView;
}
