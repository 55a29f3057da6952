/*
 * Shows a full-screen pager over the icons of an existing club, looked up by club id each time the
 * base browser asks for its list. The starting page is applied in onViewInit after the base setup.
 * Each page is a loading view that fetches one icon by id and is released when it is destroyed.
 * The menu and selection hooks do nothing.
 */
package com.zalsabex.club.ui.profile.image;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zalsabex.club.R;
import com.zalsabex.club.data.BTClubInfo;
import com.veltenex.util.ResourceUtil;
import com.veltenex.ui.base.BBBaseImageBrowserView;
import com.veltenex.ui.control.PopupMenuControl;
import com.veltenex.ui.control.profile.image.BBProfileImageLoadingView;

import java.util.ArrayList;
import java.util.List;

public class BTClubProfileImageBrowserView extends BBBaseImageBrowserView<Long> {
	private final int mCurrent;
	private final int mClubId;

	public BTClubProfileImageBrowserView(Context context, int clubId, int current) {
		super(context);
		mClubId = clubId;
		mCurrent = current;
		m_actionBar.setVisibility(View.GONE);
		this.setBackgroundColor(ResourceUtil.getColor(R.color.zalsabex_black));
	}
	
	@Override
	public void onViewInit() {
		super.onViewInit();
		// This is applied after the base setup has run, so mCurrent picks the opening page, with 0
		// being the first icon.
		this.setSelectedItemIndex(mCurrent);
	}

	@Override
	protected void onViewScrolledAway(View v) {
		((BBProfileImageLoadingView)v).onScrolledAway();
	}

	@Override
	protected void initPopupMenuUI(PopupMenuControl menu) {
		
	}

	@Override
	protected void onPopupMenuItemClicked(int itemResId) {

	}
	
	@Override
	protected ArrayList<Long> getImageInfoList() {
		List<Long> iconIds = new BTClubInfo(mClubId).getIconIds();
		// A club with no icon ids yields an empty list rather than null; otherwise the ids are
		// copied into a new ArrayList, the type this override must return.
		if (iconIds == null) {
			return new ArrayList<Long>();
		}
		return new ArrayList<Long>(iconIds);
	}

	@Override
	protected View instantiateItemView(ViewGroup container,
			Long iconId, int position) {
		BBProfileImageLoadingView view = new BBProfileImageLoadingView(getContext(), String.format("%d/%d", position + 1, getTotalItemCount()));
		view.loadImage(iconId);
		return view;
	}

	@Override
	protected void destroyItemView(View v) {
		((BBProfileImageLoadingView)v).release();
	}

	@Override
	protected void onPageItemSelected(int position, Long iconId) {
	}
}
