/*
 * Row shown when the location list has no results; it only inflates a fixed layout.
 */
package com.zalsabex.club.ui.create.location.cell;

import android.content.Context;

import com.zalsabex.club.R;
import com.zalsabex.club.ui.create.location.BTClubCreateLocationView;

public class BTClubLocationNoResultItemView extends BTClubLocationBaseItemView {

    public BTClubLocationNoResultItemView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.bt_no_result_item_view, this);
    }

    /**
     * Ignores the data, so this row looks the same whatever entry it is bound to.
     */
    @Override
    public void setData(BTClubCreateLocationView.LocationData data) {

    }
}
