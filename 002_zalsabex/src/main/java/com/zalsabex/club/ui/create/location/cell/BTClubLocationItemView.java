/*
 * Plain location row: the constructor inflates the item layout and keeps its name field, which
 * setData then fills from each location's name.
 */
package com.zalsabex.club.ui.create.location.cell;

import android.content.Context;
import android.widget.TextView;

import com.zalsabex.club.R;
import com.zalsabex.club.ui.create.location.BTClubCreateLocationView;

public class BTClubLocationItemView extends BTClubLocationBaseItemView {

    private TextView mNameView;
    public BTClubLocationItemView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.bt_club_create_location_item, this);
        // Cached once here, so setData relies on the constructor having run first.
        mNameView = (TextView) findViewById(R.id.location_name);
    }


    @Override
    public void setData(BTClubCreateLocationView.LocationData data) {
        mNameView.setText(data.name);
    }
}
