/*
 * Binds a LikeCellData to a BBLikeCellListView that is built in code rather than inflated.
 * createUI makes the view, and onBindData hands it the data's comment list and then refreshes it.
 */
package com.zalsabex.ui.view.buzz.comment.cell;

import android.content.Context;
import android.view.View;

import com.veltenex.ui.base.BaseItem;

public final class BBLikeCellItem extends BaseItem<LikeCellData> {
    @Override
    protected final int _getViewResId() {
        return 0;
    }

    @Override
    public final View createUI(Context context) {
        return new BBLikeCellListView(context);
    }

    @Override
    public final void onBindData(View anchor) {
        BBLikeCellListView cellView = (BBLikeCellListView) anchor;
        cellView.setDataList(m_data.getDataList());
        cellView.refresh();
    }
}
