/*
 * A buzz item view whose content is a single image. initContentView creates the image display view
 * and keeps it in mImageView, and setContentData fills that same view from an item, so
 * setContentData relies on initContentView having run first. A tap fires IMAGE_ITEM_CLICK on the
 * shared EventBus with the item id and the tapped view's tag.
 */
package com.zalsabex.buzz.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;

import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.buzz.R;
import com.zalsabex.buzz.event.Event;
import com.zalsabex.buzz.event.EventBus;
import com.zalsabex.buzz.ui.data.BTBuzzItem;
import com.zalsabex.buzz.ui.data.data.BTBuzzImageInfo;
import com.zalsabex.buzz.ui.post.BBBuzzItemSingleImageDisplayView;

public class BTBuzzSingleImageItemView extends BTBuzzBaseItemView {
	
	private BBBuzzItemSingleImageDisplayView mImageView;
	
	public BTBuzzSingleImageItemView(Context context) {
		super(context);
	}
	
	public BTBuzzSingleImageItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected View initContentView(Context context) {
		mImageView = new BBBuzzItemSingleImageDisplayView(context);
		return mImageView;
	}
	
	@Override
	protected void setContentData(final BTBuzzItem item) {
		mImageView.setErrorImageResId(R.drawable.image_preload);
		// The item's content is parsed into image info, and its photos are converted into the
		// media info list that the display view takes.
		BTBuzzImageInfo imageInfo = new BTBuzzImageInfo(item.getContent());
		mImageView.setPhotoInfo(BBBuzzMediaInfo.toDailyMediaInfos(imageInfo.getPhotos()));
		// The listener captures the final item, and setting it again replaces the previous one, so
		// after each rebind a click reports the current item.
		mImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The payload is a Pair of the item id and v's tag, where v is mImageView itself.
				EventBus.getInstance().fire("IMAGE_ITEM_CLICK", new Event(
						new Pair<Object, Object>(item.getId(), v.getTag())));
			}
		});
	}
}
