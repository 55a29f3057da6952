/*
 * Cell view that shows a fixed "unsupported" text in place of the item's content.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.content.Context;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.veltenex.util.ResourceHelper;

final class UnsupportedItemView extends BBDLBaseDailyItemView
    {
    TextView descriptionView = (TextView) this.findViewById(R.id.dl_item_desc); 
	
	public UnsupportedItemView(Context context, int viewType)
	{
		super(context, viewType);
	}

	/**
	 * set description text
	 */
	@Override
	public final void bind()
	{
		super.bind();
        
        // The same resource string is shown whatever the item data; only the base bind uses the
        // item.
        descriptionView.setText(ResourceHelper.getString(R.string.label_buzz_media_item_unsupported));
		
	}
	
}
