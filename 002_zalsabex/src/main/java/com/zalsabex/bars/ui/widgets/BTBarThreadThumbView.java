/*
 * Thread thumbnail view that crops to fill its bounds, turns an image id into its thumbnail file
 * name before loading, and loads a full image by id on request. When a URL download fails it loads
 * the id stored by setBarCoverId instead. If no cover id was set, that fallback passes null, which
 * TextUtils.isEmpty treats as empty, so the placeholder is shown.
 */
package com.zalsabex.bars.ui.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.zalsabex.bars.manager.BTBarImageManager;

public class BTBarThreadThumbView extends BTBarThreadThumbBaseView {
    private String mBarCoverId;

    public BTBarThreadThumbView(Context context) {
        super(context);
    }

    public BTBarThreadThumbView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BTBarThreadThumbView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);
        this.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    /**
     * An empty id skips the file-name lookup and goes straight to the parent's placeholder path.
     */
    public void setThumbImageWithImageId(String imageId) {
        if (TextUtils.isEmpty(imageId)) {
            super.setImageId("");
        } else {
            super.setImageId(BTBarImageManager.getInstance().getThumbFileName(imageId));
        }
    }

    public void setFullImageWithImageId(String imageId) {
        super.setImageId(imageId);
    }

    public void setBarCoverId(String coverId) {
        this.mBarCoverId = coverId;
    }

    @Override
    public void onUrlLoadFailure() {
        this.setFullImageWithImageId(this.mBarCoverId);
    }

}
