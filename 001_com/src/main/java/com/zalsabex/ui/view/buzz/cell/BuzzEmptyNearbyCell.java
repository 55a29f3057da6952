/*
 * Placeholder cell that shows the static empty-nearby layout. It binds no data, returns false from
 * isRightView for every view and reports view type 0, like the other placeholder cells here.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.ui.base.BaseItem;

public final class BuzzEmptyNearbyCell extends BaseItem<Integer> {

    @Override
    protected final int _getViewResId() {
        return R.layout.bt_buzz_empty_nearby;
    }

    @Override
    public final void onBindData(View view) {
    }

    @Override
    public final boolean isRightView(final View view)
    {
        return false;
    }

    @Override
    public final int getItemViewType()
    {
        return 0;
    }
}
