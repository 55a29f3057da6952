/*
 * A placeholder row for an empty result. It inflates its own layout instead of using a layout id,
 * binds nothing, and reports item view type 2.
 */
package com.zalsabex.ui.view.buddy.add.contacts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalsabex.app.mm.R;
import com.veltenex.util.DimensionConstants;

public final class NoResultItem extends ContactItem {
    @Override
    public final void onBindData(View view) {
    }

    @Override
    public final int getItemViewType() {
        return 2;
    }

    @Override
    public final View createUI(Context context) {
        RelativeLayout retView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.bt_no_result_item_view, null);
        // Five times the shared ten-unit size, so 50 when sizeTen is 10, giving the row a minimum
        // height even with little content.
        int EXTRA_HEIGHT = 5 * DimensionConstants.sizeTen;
        retView.setMinimumHeight(EXTRA_HEIGHT);
        return retView;
    }

    @Override
    public final boolean isRightView(View view) {
        return true;
    }
}
