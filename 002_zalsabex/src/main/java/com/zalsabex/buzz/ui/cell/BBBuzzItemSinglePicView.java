/*
 * Shows a picture item. bindData converts the item's media list with
 * BBBuzzMediaInfo.toDailyMediaInfos and hands it to the image display view, then shows or hides an
 * app tag based on the item's app id. refreshImage repeats only the image step.
 */
package com.zalsabex.buzz.ui.cell;

import android.content.Context;
import android.view.View;

import com.android.volley.toolbox.NetworkImageView;
import com.zalsabex.buzz.R;
import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.buzz.ui.post.BBBuzzItemSingleImageDisplayView;
import com.veltenex.model.SupportedApp;
import com.veltenex.util.ViewHelper;
import com.veltenex.media.ImageCache;

class BBBuzzItemSinglePicView extends BBBuzzBaseItemView {
    /**
     * Looked up once in the constructor and reused on every bind.
     */
    BBBuzzItemSingleImageDisplayView imageView;

    public BBBuzzItemSinglePicView(Context context, int viewType) {
        super(context, viewType);
        imageView = (BBBuzzItemSingleImageDisplayView) findViewById(R.id.dl_item_pic);
    }

    @Override
    public void bindData() {
        super.bindData();
        imageView.setPhotoInfo(BBBuzzMediaInfo.toDailyMediaInfos(itemInfo.getReadonlyMediaList()));

        // The app tag is shown only when the item's app id resolves to a registered app. Otherwise
        // it is hidden so a recycled view does not keep an old tag.
        SupportedApp appInfo = new SupportedApp(itemInfo.getAppId());
        if (appInfo.registered) {
            ViewHelper.setVisibility(this, R.id.app_info_tag, View.VISIBLE);
            // The icon view is looked up on each bind that shows the tag, not cached like
            // imageView.
            NetworkImageView imgAppIcon = (NetworkImageView) findViewById(R.id.app_avatar);
            ViewHelper.setText2(this, R.id.app_name, appInfo.name);
            imgAppIcon.setImageUrl(appInfo.icon, ImageCache.getInstance().getImageLoader());
        } else {
            ViewHelper.setVisibility(this, R.id.app_info_tag, View.GONE);
        }
    }

    /**
     * Reloads the picture without touching the app tag. It needs itemInfo from an earlier setData.
     */
    public void refreshImage(){
        imageView.setPhotoInfo(BBBuzzMediaInfo.toDailyMediaInfos(itemInfo.getReadonlyMediaList()));
    }

    private void freeResources(){
        BBBuzzItemSingleImageDisplayView.clearViews();
    }
}
