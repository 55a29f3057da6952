/*
 * Hosts a full-size touch pager whose pages come from a BrowserAdapter through
 * ImageBrowserPagerAdapter. The view registers itself as the pager's page listener and tracks the
 * selected index. It finds the old and new pages by their position tags and sends the adapter hide
 * and show callbacks. reload refreshes the data and returns to the tracked page.
 */
package com.ixtefen.android.uikit.image.browser;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.ixtefen.android.uikit.image.helper.GTouchViewPager;

/**
 * Full-size pager over a BrowserAdapter, tracking the selected page to notify hide and show events.
 */
public class GImageBrowserView extends RelativeLayout implements PageChangeListener {
	protected GTouchViewPager pager;
	/**
	 * Created during field initialization, which runs before initPager in each constructor, so the
	 * pager can be given it there.
	 */
	private PagerAdapter pagerAdapter = new ImageBrowserPagerAdapter(this);
	private ItemCallback pageChangeListener;

	BrowserAdapter adapter;

	public GImageBrowserView(Context context) {
		super(context);
		initPager(context);
	}

	public GImageBrowserView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPager(context);
	}

	public GImageBrowserView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPager(context);
	}

	private void initPager(Context context) {
		pager = new GTouchViewPager(context);
		pager.setAdapter(pagerAdapter);
		pager.setOnPageChangeListener(this);

		addView(pager, new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
	}

	public void setAdapter(BrowserAdapter adapter) {
		this.adapter = adapter;
	}

	public final void reload() {
		if (adapter != null) {
			adapter.loadData();
			pagerAdapter.notifyDataSetChanged();

			// After the data changes, the pager is sent back to the last selected index without
			// animation.
			pager.setCurrentItem(currentIndex, false);
		}
	}

	/**
	 * The adapter must already be set, since getCount is called on it directly. Out-of-range
	 * indexes are ignored.
	 */
	public void setSelectedIndex(int index) {
		if (index < adapter.getCount()
				&& index >= 0) {
			pager.setCurrentItem(index, false);
		}
	}

	public int getSelectedIndex() {
		return currentIndex;
	}

	private int currentIndex;

	public void setPageChangeListener(ItemCallback listener) {
		pageChangeListener = listener;
	}

	@Override
	public final void onPageSelected(int index) {
		int oldIndex = currentIndex;
		currentIndex = index;
		if (oldIndex != currentIndex && adapter != null) {
			// Pages are found by the Integer position tag set in instantiateItem. Pages the pager
			// has not created yet return null and get no callback.
			ItemView oldView = ((ItemView) pager.findViewWithTag(oldIndex));
			if (oldView != null) {
				adapter.onViewHide(oldView.getImageView(), oldView.getOverlayView(), oldIndex);
			}
			ItemView curView = ((ItemView) pager.findViewWithTag(currentIndex));
			if (curView != null) {
				adapter.onViewShow(curView.getImageView(), curView.getOverlayView(), currentIndex);
			}
		}
	}
}
