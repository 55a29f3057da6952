package com.zalsabex.club.ui.buzz.cell;

import android.content.Context;
import android.view.View;

import com.zalsabex.buzz.ui.view.BTBuzzMultipleImageItemView;

/**
 * List cell for buzz posts with several images; view type 7 matches its key in
 * BTClubBuzzHostMapping.
 */
public class BTBuzzMultipleImageItemHost extends BTClubBuzzBaseItemHost {

    @Override
    public View createUI(Context context) {
        return new BTBuzzMultipleImageItemView(context);
    }

    @Override
    public boolean isRightView(View view) {
        return view instanceof BTBuzzMultipleImageItemView;
    }

    @Override
    public int getItemViewType() {
        return 7;
    }
}
