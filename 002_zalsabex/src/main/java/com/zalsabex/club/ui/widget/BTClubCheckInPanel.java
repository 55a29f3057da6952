/*
 * Builds the club check-in panel from a layout resource when the panel is constructed.
 */
package com.zalsabex.club.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zalsabex.club.R;

public class BTClubCheckInPanel extends FrameLayout {

	public BTClubCheckInPanel(Context context, ViewGroup container) {
		super(context);		
		this.initView(context, container);
	}

	private void initView(Context context, ViewGroup container) {
		LayoutInflater inflater =  LayoutInflater.from(context);
		// With a non-null container the inflated views are attached to that container, and the
		// returned view is not kept.
		inflater.inflate(R.layout.bt_club_check_in_panel, container);
	}

	
}
