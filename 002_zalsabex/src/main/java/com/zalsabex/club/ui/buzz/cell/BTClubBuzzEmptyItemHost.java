package com.zalsabex.club.ui.buzz.cell;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.zalsabex.club.R;

/**
 * Placeholder cell shown when the club has no buzz posts.
 */
public class BTClubBuzzEmptyItemHost extends BTClubBuzzBaseItemHost {

    @Override
    public View createUI(Context context) {
        return View.inflate(context, R.layout.bt_club_post_empty_item, null);
    }

    @Override
    public boolean isRightView(View view) {
        return view instanceof ImageView;
    }

    @Override
    public int getItemViewType() {
        return 8;
    }
}
