package com.zalsabex.club.ui.buzz.cell;

import android.content.Context;
import android.view.View;

import com.zalsabex.buzz.ui.view.BTUnsupportedItemView;

/**
 * Fallback cell that createByTag uses for tags with no mapped host or whose host could not be
 * created.
 */
public class BTBuzzUnsupportedItemHost extends BTClubBuzzBaseItemHost {

    @Override
    public View createUI(Context context) {
        return new BTUnsupportedItemView(context);
    }

    @Override
    public boolean isRightView(View view) {
        return view instanceof BTUnsupportedItemView;
    }
    
    @Override
    public int getItemViewType() {
        return 10;
    }
}
