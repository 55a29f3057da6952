/*
 * Shows a post's image and, if the posting app's id is registered, a tag with that app's name and
 * icon. If it is not registered, the tag is hidden.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.content.Context;
import android.view.View;

import com.android.volley.toolbox.NetworkImageView;
import com.zalsabex.app.mm.R;
import com.zalsabex.buzz.ui.post.BBBuzzItemSingleImageDisplayView;
import com.veltenex.media.ImageCache;
import com.veltenex.model.SupportedApp;
import com.veltenex.util.ViewHelper;

final class SingleImageView extends BBDLBaseDailyItemView
    {
    /**
     * The lookup runs after the super constructor, so it finds the children the base built.
     */
    BBBuzzItemSingleImageDisplayView singleImageView = (BBBuzzItemSingleImageDisplayView) this.findViewById(R.id.dl_item_pic);

    public SingleImageView(Context context, int viewType)
	{
		super(context, viewType);
	}

	/**
	 * set image url and the info of the posting app
	 */
	@Override
	public final void bind()
	{
		super.bind();
		
		singleImageView.setPhotoInfo(this.itemInfo.getReadonlyMediaList());
		
		// The app info is looked up from the item's app id on every bind.
		SupportedApp app = new SupportedApp(this.itemInfo.getAppId());
        
        if (app.registered) 
        {
            ViewHelper.setVisibility(this, R.id.app_info_tag, View.VISIBLE);
	        NetworkImageView appAvatar = (NetworkImageView) this.findViewById(R.id.app_avatar);
	        ViewHelper.setText2(this, R.id.app_name, app.name);
	        appAvatar.setImageUrl(app.icon, ImageCache.getInstance().getImageLoader());
        }
        else 
        {
            // The tag is hidden explicitly so a recycled view does not keep the previous item's
            // app tag.
            ViewHelper.setVisibility(this, R.id.app_info_tag, View.GONE);
        }
      
	}
}
