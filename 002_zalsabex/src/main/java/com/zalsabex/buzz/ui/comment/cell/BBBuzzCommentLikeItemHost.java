/*
 * Hosts a like list as one list item by building a BBLikeCellListView in code and then passing it
 * the item's comment list on each bind.
 */
package com.zalsabex.buzz.ui.comment.cell;

import android.content.Context;
import android.view.View;

import com.veltenex.ui.base.BaseItemHost;

public class BBBuzzCommentLikeItemHost extends BaseItemHost<BBBuzzLikeCommentItem>
{
    @Override
    protected int _getViewResId()
    {
        //dynamicly generated
        return 0;
    }
    @Override
    public View createUI(Context context)
    {
        return new BBLikeCellListView(context);
    }

    @Override
    public void onBindData(View view)
    {
        BBLikeCellListView likeCellListView = (BBLikeCellListView) view;
        // The list must be set before bindData, because bindData reads it to build the rows.
        likeCellListView.setDataList(m_data.getCellList());
        likeCellListView.bindData();
    }
}
