/*
 * Row view for the no-result item, tied to its NoResultItem owner, whose content is a fixed
 * inflated layout returned from createContentView with a minimum height applied to it.
 */
package com.zalsabex.ui.view.selection.noresult;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.contact.cell.BTContactBaseItemUIView;
import com.veltenex.util.DimensionConstants;

final class NoResultItemView extends BTContactBaseItemUIView {
	
	final NoResultItem owner;
	
	// package-level entry to the private constructor; the byte only tells the two apart
	NoResultItemView(NoResultItem item, Context context, byte unused) {
		this(item, context);
	}
	
	private NoResultItemView(NoResultItem item, Context context) {
		super(context);
		this.owner = item;
	}
	
	@Override
	protected final View createContentView(Context context) {
		RelativeLayout contentView = (RelativeLayout) inflate(context, R.layout.bt_no_result_item_view, null);
		// The minimum height is six times DimensionConstants.sizeTen; if that constant were 10 px,
		// the row would be at least 60 px tall.
		int minHeight = DimensionConstants.sizeTen * 6;
		contentView.setMinimumHeight(minHeight);
		return contentView;
	}
}
