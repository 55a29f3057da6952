package com.zalsabex.club.ui.buzz.cell;

import android.content.Context;
import android.view.View;

import com.zalsabex.buzz.ui.view.BTBuzzTextItemView;

/**
 * List cell for text-only buzz posts; view type 0 matches its key.
 */
public class BTClubBuzzWordItemHost extends BTClubBuzzBaseItemHost{
	@Override
	public View createUI(Context context) {
		return new BTBuzzTextItemView(context);
	}

	@Override
	public boolean isRightView(View view) {
		return view instanceof BTBuzzTextItemView;
	}
	
	@Override
    public int getItemViewType() {
	    return 0;
    }
}
