/*
 * Shows a feed item with several pictures: the constructor finds the multi-image display, and
 * bindData converts the item's media list into display infos and hands them to it after the base
 * binding.
 */
package com.zalsabex.buzz.ui.cell;

import android.content.Context;

import com.zalsabex.buzz.R;
import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.buzz.ui.post.BBBuzzItemMultiImageDisplayView;

class BBBuzzItemMultiPicView extends BBBuzzBaseItemView {

    BBBuzzItemMultiImageDisplayView imageView = null;

    public BBBuzzItemMultiPicView(Context context, int viewType) {
        super(context, viewType);

        // Looked up once here so that bindData can reuse the display on every bind.
        imageView = (BBBuzzItemMultiImageDisplayView)findViewById(R.id.dl_item_pic);
    }

    @Override
    public void  bindData() {
        super.bindData();
        imageView.setPhotoInfo(BBBuzzMediaInfo.toDailyMediaInfos(itemInfo.getReadonlyMediaList()));
    }

    private void freeResources() {
        imageView.clearViews();
    }
}
