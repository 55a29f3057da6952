/*
 * Shows a thread's shared image, cropped to fill a square-cornered view. The image source is
 * chosen from a share record's image type. When there is no record or the type is not recognised,
 * it falls back to an empty image id.
 */
package com.zalsabex.bars.beetalkapi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.zalsabex.bars.manager.BTBarImageManager;
import com.zalsabex.bars.ui.widgets.BTBarThreadThumbBaseView;
import com.veltenex.share.model.ForumImageType;
import com.veltenex.share.model.ForumShareInfo;

public class BTBarThreadExternalImageView extends BTBarThreadThumbBaseView {

    public BTBarThreadExternalImageView(Context context) {
        super(context);
    }

    public BTBarThreadExternalImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);
        // Center-crop fills the view bounds without letterboxing, and a radius of 0 keeps the
        // corners square.
        setScaleType(ImageView.ScaleType.CENTER_CROP);
        setRadius(0);
        setDefaultImageOptimized();

    }

    private void setThumbImageWithImageId(String imageId) {
        // Loads the thumbnail variant: the given id is first mapped to its thumbnail id through
        // the image manager singleton.
        String thumbImageId = BTBarImageManager.getInstance().getThumbId(imageId);
        super.setImageId(thumbImageId);
    }

    public void setFullImageWithImageId(String imageId) {
        super.setImageId(imageId);
    }

    /**
     * Each recognised type loads its image and returns at once. A null record, or any other type,
     * falls through to the empty image id below.
     */
    public void setImageWithWithForumShareInfo(ForumShareInfo forumShareInfo) {
        if (forumShareInfo != null) {
            ForumImageType imageType = forumShareInfo.getImageType();

            if (imageType == ForumImageType.FULL_IMAGE) {
                setFullImageWithImageId(forumShareInfo.getFullImageId());
                return;
            } else if (imageType == ForumImageType.URL) {
                super.setImageUrl(forumShareInfo.getImageUrl());
                return;
            } else if (imageType == ForumImageType.IMAGE_ID) {
                super.setImageId(forumShareInfo.getImageId());
                return;
            }
        }

        super.setImageId("");
    }
}
