/*
 * Placeholder host for the nearby empty state: it only names its layout, binds nothing, reports
 * view type 0 and matches no existing view.
 */
package com.zalsabex.buzz.ui.cell;

import android.view.View;

import com.zalsabex.buzz.R;
import com.veltenex.ui.base.BaseViewHost;

public class BBBuzzEmptyItemHostNearby extends BaseViewHost<Integer> {

    @Override
    public void onBindData(View view) {

    }

    @Override
    protected int _getViewResId() {
        return R.layout.bt_buzz_empty_nearby;
    }

    @Override
    public boolean isRightView(View view) {
        return false;
    }

    @Override
    public int getItemViewType() {
        return 0;
    }
}
