/*
 * Shows image posts as buzz items: the content panel is a multi-image grid filling the panel. On
 * bind, the item's content is parsed into photos, the grid is tagged with the post id, and a tap
 * on an image fires IMAGE_ITEM_CLICK with the post id and the tapped view's tag.
 */
package com.zalsabex.buzz.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;

import com.veltenex.device.CompatUtils;
import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.buzz.event.Event;
import com.zalsabex.buzz.event.EventBus;
import com.zalsabex.buzz.ui.data.BTBuzzItem;
import com.zalsabex.buzz.ui.data.data.BTBuzzImageInfo;
import com.zalsabex.buzz.ui.post.BBBuzzItemMultiImageDisplayView;

public class BTBuzzMultipleImageItemView extends BTBuzzBaseItemView {

    public BTBuzzMultipleImageItemView(Context context) {
        super(context);
    }

    public BTBuzzMultipleImageItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    BBBuzzItemMultiImageDisplayView mImageView;

    @Override
    protected View initContentView(Context context) {
        mImageView = new BBBuzzItemMultiImageDisplayView(context);
        mImageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		// In right-to-left layouts where the compat check asks for it, the grid is flipped
		// horizontally.
		if(CompatUtils.isRtl() && CompatUtils.needsMirrorFix() && CompatUtils.needsMirrorFix())
			mImageView.setScaleX(-1);
        return mImageView;
    }

    @Override
    protected void setContentData(BTBuzzItem data) {
        BTBuzzImageInfo imageInfo = new BTBuzzImageInfo(data.getContent());
        mImageView.setPhotoInfo(BBBuzzMediaInfo.toDailyMediaInfos(imageInfo.getPhotos()));
        // The post id is kept as the grid's tag so the listener reads the current post at tap
        // time.
        mImageView.setTag(data.getId());
        mImageView.setOnImageClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                String id = (String)mImageView.getTag();
                EventBus.getInstance().fire("IMAGE_ITEM_CLICK", new Event(new Pair<String, Object>(id, v.getTag())));
            }
            
        });
        
    }

}
