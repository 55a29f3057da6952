/*
 * Renders a summary of a shared message. setData decodes the first media item's memo into a
 * ShareMessage. An empty list gives an empty ShareMessage. bind writes the title, text and preview
 * image and shows either the big or the small layout, chosen by the message. setData must run
 * before bind, because bind reads summary without a null check.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.zalsabex.app.mm.R;
import com.veltenex.bean.BBDailyLifeItemInfo;
import com.veltenex.bean.BBDailyMediaInfo;
import com.veltenex.bridge.model.ShareMessage;
import com.veltenex.media.ImageCache;
import com.veltenex.util.AppLog;

import java.util.NoSuchElementException;

/**
 * summary item view of a shared message
 * 
 */
final class SummaryItemView extends BBDLBaseDailyItemView
{
	/**
	 * Null until the first setData call; later calls replace it.
	 */
	ShareMessage summary;
	
	RelativeLayout smallLayout = (RelativeLayout) this.findViewById(R.id.small_layout);
    RelativeLayout bigLayout = (RelativeLayout) this.findViewById(R.id.big_layout);
	TextView titleView = (TextView) this.findViewById(R.id.item_title);
	TextView descriptionView = (TextView) this.findViewById(R.id.item_description);
	NetworkImageView previewImage = (NetworkImageView) this.findViewById(R.id.img_preview);
	public SummaryItemView(Context context, int viewType)
	{
		super(context, viewType);
	}

	/**
	 * set summary text
	 */
	@Override
	public final void bind()
	{
		super.bind();
		
		titleView.setText(summary.getTitle());
		// The two layouts are exclusive; exactly one is visible for any message.
		bigLayout.setVisibility(summary.isBig() ? View.VISIBLE : View.GONE);
		smallLayout.setVisibility(summary.isBig() ? View.GONE : View.VISIBLE);
		descriptionView.setText(summary.getText());
		previewImage.setImageUrl(summary.getImageUrl(), ImageCache.getInstance().getImageLoader());
	}

	@Override
	public final void setData(BBDailyLifeItemInfo model)
	{
		super.setData(model);
		
		BBDailyMediaInfo info = null;
		try
		{
		    // No null check here; an empty list is handled by the catch below.
		    info = model.getReadonlyMediaList().iterator().next();
		}
		catch(IllegalStateException e)
		{
		    // Returning here keeps the summary from the previous item, or null if there was none.
		    AppLog.logException(e);
		    return;
		}
		catch(NoSuchElementException e)
		{
		    AppLog.logException(e);
		    // An empty media list shows an empty summary rather than none.
		    summary = new ShareMessage();
		    return;
		}
        // Only the first media item's memo is decoded; the others are ignored.
        summary = new ShareMessage(info.getMemo());
	}
	
}
