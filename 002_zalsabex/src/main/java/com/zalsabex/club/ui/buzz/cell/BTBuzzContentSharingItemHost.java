package com.zalsabex.club.ui.buzz.cell;

import android.content.Context;
import android.view.View;

import com.zalsabex.buzz.ui.view.BTBuzzContentSharingItemView;

/**
 * List cell for content-sharing buzz items; view type 5 matches its key in BTClubBuzzHostMapping.
 */
public class BTBuzzContentSharingItemHost extends BTClubBuzzBaseItemHost{
    @Override
    public View createUI(Context context) {
        return new BTBuzzContentSharingItemView(context);
    }

    @Override
    public boolean isRightView(View view) {
        return view instanceof BTBuzzContentSharingItemView;
    }
    
    @Override
    public int getItemViewType() {
        return 5;
    }
}
