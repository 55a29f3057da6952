/*
 * Single-line profile cell, labelled with the view-history string, that adds a click listener to
 * its inherited view. The listener reads this cell's userInfo field at click time, so later
 * changes to that field take effect.
 */
package com.zalsabex.ui.view.profile.refactored.cell.item;

import android.content.Context;
import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.ui.control.profile.cell.item.SingleLineCellItem;

public final class HistoryCell extends SingleLineCellItem
{
    BBUserInfo userInfo = null;

    public HistoryCell(int value, BBUserInfo userInfo)
    {
        super(R.string.label_view_history);
        this.userInfo = userInfo;
    }

    @Override
    public final View getItemView(Context context)
    {
        View view = super.getItemView(context);
        if (view != null)
        {
        	view.setOnClickListener(new HistoryClickListener(this, context));
        }
        return view;
    }
}
