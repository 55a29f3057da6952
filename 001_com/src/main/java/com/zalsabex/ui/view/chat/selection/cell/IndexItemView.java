/*
 * Index header row: a full-width strip with a translucent black background holding one label,
 * which IndexSelectionCell fills through the package-visible labelView.
 */
package com.zalsabex.ui.view.chat.selection.cell;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.veltenex.chat3.DisplayUtil;

final class IndexItemView extends BTChatSelectionBaseItemUIView
{
	final IndexSelectionCell owner; 
	/**
	 * Created in createContentView during the base constructor, so it must stay without an
	 * initializer.
	 */
	TextView labelView;
	
	IndexItemView(IndexSelectionCell indexSelectionCell, Context context)
	{
		super(context);
		this.owner = indexSelectionCell;
	}

	@Override
	protected final View createContentView(Context context)
	{
		LinearLayout layout = new LinearLayout(context);
		LinearLayout.LayoutParams lParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		layout.setLayoutParams(lParam);
    	// An alpha of 30 out of 255 gives about a 12% black tint.
    	layout.setBackgroundColor(Color.argb(30, 0, 0, 0));
    	DisplayUtil.getInstance();
    	layout.setPadding(DisplayUtil.dpToPx(5), 0, 0, 0);
		labelView = new TextView(context);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		labelView.setTextAppearance(context, R.style.contact_label_index_letter);
		layout.addView(labelView, params);

		return layout;
	}
}
