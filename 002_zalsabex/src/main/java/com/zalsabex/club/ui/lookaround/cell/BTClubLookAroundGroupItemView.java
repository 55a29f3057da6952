/*
 * Draws a location header row for the expandable club list. The layout is inflated and its four
 * child views cached once. Setters then fill in the name, club count, distance and the arrow that
 * reflects expanded state.
 */
package com.zalsabex.club.ui.lookaround.cell;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalsabex.club.R;
import com.veltenex.util.ResourceUtil;
import com.ixtefen.android.widget.BTextView;

public class BTClubLookAroundGroupItemView extends RelativeLayout {
	private ImageView mIndicator;
	private BTextView mLocationName;
	private BTextView mClubCount;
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
	 * Expanded groups show the up arrow and collapsed ones the down arrow. The caller passes the
	 * list's current state on each bind.
	 */
	public void setExpanded(boolean expanded) {
		int resourceId = expanded ? R.drawable.club_header_arrow_up :
				R.drawable.club_header_arrow_down;
		mIndicator.setImageDrawable(ResourceUtil.getDrawable(resourceId));
	}
	
	public void setLocationName(String name) {
		mLocationName.setText(name);
	}
	
	/**
	 * Wraps the count in parentheses, so "12" shows as "(12)".
	 */
	public void setClubCount(String count) {
		mClubCount.setText("(" + count + ")");
	}
	
	public void setDistance(String distance) {
		mDistance.setText(distance);
	}
	
	
	
}
