/*
 * Abstract base row for the club-location list that sets a white background, a minimum height of
 * five DimenValues.ITEM_HEIGHT_UNIT and vertical centring, and leaves subclasses to show a
 * LocationData through setData.
 */
package com.zalsabex.club.ui.create.location.cell;

import android.content.Context;
import android.view.Gravity;
import android.widget.RelativeLayout;

import com.zalsabex.club.R;
import com.zalsabex.club.ui.create.location.BTClubCreateLocationView;
import com.veltenex.util.DimenValues;
import com.veltenex.util.ResourceHelper;

public abstract class BTClubLocationBaseItemView extends RelativeLayout {
	public BTClubLocationBaseItemView(Context context) {
		super(context);
		setBackgroundColor(ResourceHelper.getColor(R.color.zalsabex_common_white_bg));
		setMinimumHeight(DimenValues.ITEM_HEIGHT_UNIT * 5);
		setGravity(Gravity.CENTER_VERTICAL);
	}
	
	abstract public void setData(BTClubCreateLocationView.LocationData data);
}
