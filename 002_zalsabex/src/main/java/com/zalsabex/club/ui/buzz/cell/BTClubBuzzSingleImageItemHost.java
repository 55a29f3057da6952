package com.zalsabex.club.ui.buzz.cell;

import android.content.Context;
import android.view.View;

import com.zalsabex.buzz.ui.view.BTBuzzSingleImageItemView;

/**
 * List cell for buzz posts with one image; view type 1 matches its key in BTClubBuzzHostMapping.
 */
public class BTClubBuzzSingleImageItemHost extends BTClubBuzzBaseItemHost {

    @Override
    public View createUI(Context context) {
        return new BTBuzzSingleImageItemView(context);
    }

    @Override
    public boolean isRightView(View view) {
        return view instanceof BTBuzzSingleImageItemView;
    }

    @Override
    public int getItemViewType() {
        return 1;
    }
}
