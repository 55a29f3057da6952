/*
 * List cell shown when there are no recent results: it inflates a fixed layout and binds no data,
 * and isRightView always returns false.
 */
package com.zalsabex.ui.view.recent.cell;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalsabex.app.mm.R;
import com.veltenex.util.DimensionConstants;

public final class NoResultRecentCell extends RecentItem {

    /**
     * Matches the value getItemViewType returns.
     */
    public static int typeId = 2;

    @Override
    public final int getItemViewType() {
        return 2;
    }

    @Override
    public final boolean isRightView(View v) {
        return false;
    }

    @Override
    public final void onBindData(View view) {

    }

    @Override
    public final View createUI(Context context) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        RelativeLayout container = (RelativeLayout) mInflater.inflate(R.layout.bt_no_result_item_view, null);
        // The layout is inflated with no parent and given a minimum height of five sizeTen units.
        if (container != null)
            container.setMinimumHeight(DimensionConstants.sizeTen * 5);
        return container;
    }
}
