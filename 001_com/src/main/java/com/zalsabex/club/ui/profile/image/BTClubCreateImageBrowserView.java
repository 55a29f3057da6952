/*
 * Shows a full-screen pager over a fixed list of icon ids for a club that is still being created,
 * with the action bar hidden and a black background. The constructor copies the given long[] into
 * a boxed list, and the base browser asks getImageInfoList for that list. Each page is a loading
 * view that fetches one icon by id and is released when it is destroyed. The popup menu and page
 * selection hooks do nothing.
 */
package com.zalsabex.club.ui.profile.image;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zalsabex.club.R;
import com.veltenex.util.ResourceUtil;
import com.veltenex.ui.base.BBBaseImageBrowserView;
import com.veltenex.ui.control.PopupMenuControl;
import com.veltenex.ui.control.profile.image.BBProfileImageLoadingView;

import java.util.ArrayList;

public class BTClubCreateImageBrowserView extends BBBaseImageBrowserView<Long> {
	/**
	 * The initial icon to be shown
	 */
	private final int mCurrent;
	ArrayList<Long> mIconList;
	public BTClubCreateImageBrowserView(Context context, long[] iconList, int current) {
		super(context);
		mCurrent = current;
		mIconList = new ArrayList<Long>();
		for (int x = 0; x < iconList.length; ++x) {
			mIconList.add(iconList[x]);
		}
		m_actionBar.setVisibility(View.GONE);
		this.setBackgroundColor(ResourceUtil.getColor(R.color.zalsabex_black));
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
		// The selected index is set each time the list is requested, so the browser opens on
		// mCurrent; for example, current 2 with five icons opens on the third page.
		setSelectedItemIndex(mCurrent);
		return mIconList;
	}

	@Override
	protected View instantiateItemView(ViewGroup container, Long iconId,
			int position) {
		// The caption is the one-based position over the total, so position 0 of 5 gives "1/5".
		BBProfileImageLoadingView view = new BBProfileImageLoadingView(getContext(), String.format("%d/%d", position + 1, getTotalItemCount()));
		view.loadImage(iconId);
		return view;
	}

	@Override
	protected void destroyItemView(View v) {
		((BBProfileImageLoadingView)v).release();
	}

	@Override
	protected void onPageItemSelected(int position, Long avatarId) {
		
	}
}
