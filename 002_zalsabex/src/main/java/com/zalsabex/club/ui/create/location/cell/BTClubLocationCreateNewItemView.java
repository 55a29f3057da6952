/*
 * Row for the create-new entry in the location list; the constructor inflates its layout into this
 * view and setData shows the entry's name.
 */
package com.zalsabex.club.ui.create.location.cell;

import android.content.Context;
import android.widget.TextView;

import com.zalsabex.club.R;
import com.zalsabex.club.ui.create.location.BTClubCreateLocationView;

public class BTClubLocationCreateNewItemView extends BTClubLocationBaseItemView {

    public BTClubLocationCreateNewItemView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.bt_club_location_create_new_item, this);
    }

    @Override
    public void setData(BTClubCreateLocationView.LocationData data) {
        // Looks the text field up on each call instead of caching it.
        TextView textView = (TextView)findViewById(R.id.text_create_location);
        textView.setText(data.name);
    }
}
