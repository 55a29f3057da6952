/*
 * Hosts a timeline screen: a frame layout inflates its layout, builds a cover view and installs it
 * as the header of a parallax list, then fills the list from a placeholder adapter. All three
 * constructors run the same initLayout. The view passes itself as the list's refresh and load-more
 * listener and as the cover's callback, so those events come back to its own overrides.
 */
package com.zalsabex.buzz.ui.timline;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.zalsabex.buzz.BuzzLayoutIds;
import com.zalsabex.buzz.BuzzViewIds;
import com.zalsabex.buzz.ui.LoadMoreListener;
import com.zalsabex.buzz.ui.ParallaxListView;
import com.zalsabex.buzz.ui.RefreshListener;
import com.zalsabex.buzz.widget.BTBuzzCoverView;
import com.veltenex.ui.control.CoverCallback;
import com.veltenex.util.DimensionConstants;

public class BTBuzzTimeLineView extends FrameLayout implements LoadMoreListener, RefreshListener, CoverCallback {
	
	private ParallaxListView listView;

	private BTBuzzCoverView coverView;
	
	public BTBuzzTimeLineView(Context context) {
		super(context);
		initLayout(context);
	}
	
	public BTBuzzTimeLineView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initLayout(context);
	}

	public BTBuzzTimeLineView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initLayout(context);
	}

	/**
	 * The cover must be built and reset before the list needs it, because it is handed to the list
	 * as its header below.
	 */
	private void initLayout(Context context) {
		inflate(context, BuzzLayoutIds.bt_buzz_timeline_layout, this);
		
		coverView = new BTBuzzCoverView(this.getContext());
		coverView.reset();
		coverView.setCallback(this);
		
		listView = (ParallaxListView) findViewById(BuzzViewIds.buzz_list);
		// The header height is twenty times the shared sizeTen unit, set before the header view
		// itself is attached.
		listView.setHeaderSize(20*DimensionConstants.sizeTen);
		listView.setHeader(coverView);
		// initialize runs only after the header size and header view are set, and before the
		// listeners and adapter are attached.
		listView.initialize();
		listView.setRefreshListener(this);
		listView.setLoadMoreListener(this);
		// The adapter keeps a reference to this view so it can take its Context when building
		// rows.
		listView.setAdapter(new TimeLineAdapter(this));
	}
	
	@Override
	public void onLoadMore() {		
	}

	@Override
	public void loadData() {
	}
	
	@Override
	public void showLoading() {
	}

	@Override
	public void hideLoading() {
	}
	
	@Override
	public void onCoverEditComplete(long coverId) {
	}

	@Override
	public void onShowFullCover(long coverId) {
	}
}
