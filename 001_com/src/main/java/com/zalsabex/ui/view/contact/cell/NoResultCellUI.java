/*
 * The view for NoResultCell. It inflates a fixed layout and gives it a minimum height.
 */
package com.zalsabex.ui.view.contact.cell;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalsabex.app.mm.R;
import com.veltenex.util.DimensionConstants;

final class NoResultCellUI extends BTContactBaseItemUIView {
	final NoResultCell cell;
    
	NoResultCellUI(NoResultCell cell, Context context) {
        super(context);
        this.cell = cell;
    }
	
	@Override
	protected final View createContentView(Context context) {
		// The root of the inflated layout must be a RelativeLayout, or this cast throws
		// ClassCastException.
		RelativeLayout layout = (RelativeLayout) inflate(context, R.layout.bt_no_result_item_view, null);
        // The minimum height is six times DimensionConstants.sizeTen.
        layout.setMinimumHeight(6 * DimensionConstants.sizeTen);
        return layout;
	}
}
