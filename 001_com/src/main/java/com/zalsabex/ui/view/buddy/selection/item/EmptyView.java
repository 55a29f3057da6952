/*
 * Inflates the no-result layout as the row's content and keeps a reference to the cell that
 * created it.
 */
package com.zalsabex.ui.view.buddy.selection.item;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.contact.cell.BTContactBaseItemUIView;
import com.veltenex.util.DimensionConstants;

final class EmptyView extends BTContactBaseItemUIView
{
    final EmptyCell parentCell;
    
    EmptyView(EmptyCell parent, Context context)
    {
        super(context);
        parentCell = parent;
    }
    
    @Override
    protected final View createContentView(Context context)
    {
        RelativeLayout view = (RelativeLayout) inflate(context, R.layout.bt_no_result_item_view, null);
        
        // The minimum height is six times DimensionConstants.sizeTen, so the row keeps a fixed
        // height whatever the inflated layout holds.
        view.setMinimumHeight(DimensionConstants.sizeTen * 6);
        return view;
    }
    
}
