/*
 * A header row for one location group in the expandable look-around list. It shows the location
 * name, a club count in parentheses, a distance and an arrow that reflects whether the group is
 * expanded.
 */
package com.zalsabex.club.ui.lookaround.cell;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalsabex.club.R;
import com.veltenex.util.ResourceHelper;
import com.ixtefen.android.widget.BTextView;

public class BTClubLookAroundGroupItemView extends RelativeLayout {

	private BTextView mLocationName;
	private BTextView mClubCount;
	private ImageView mIndicator;
	private BTextView mDistance;

	public BTClubLookAroundGroupItemView(Context context) {
		super(context);
		initView(context);
	}

	private void initView(Context context) {
		inflate(context, R.layout.bt_club_look_around_group_item, this);
		mIndicator = (ImageView) findViewById(R.id.img_collapse);
		mLocationName = (BTextView) findViewById(R.id.location_name);
		mClubCount = (BTextView) findViewById(R.id.club_count);
		mDistance = (BTextView) findViewById(R.id.distance);
	}

	/**
	 * An expanded group shows the up arrow and a collapsed group shows the down arrow.
	 */
	public void setExpanded(boolean expand) {
		int rid = expand ? R.drawable.club_header_arrow_up
				: R.drawable.club_header_arrow_down;
		mIndicator.setImageDrawable(ResourceHelper.getDrawable(rid));
	}

	public void setLocationName(String name) {
		mLocationName.setText(name);
	}

	public void setClubCount(String count) {
		// The count is wrapped as given, so "12" becomes "(12)" and a null count shows as "(null)"
		// through string concatenation.
		mClubCount.setText("(" + count + ")");
	}

	public void setDistance(String distance) {
		mDistance.setText(distance);
	}
}
