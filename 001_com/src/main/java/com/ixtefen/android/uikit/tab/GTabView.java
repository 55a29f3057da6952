package com.ixtefen.android.uikit.tab;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ixtefen.android.uikit.tab.cell.GBaseTabContentView;
import com.ixtefen.android.uikit.tab.cell.GBaseTabHeaderView;

/**
 * A row of tab headers over pages that scroll sideways. The adapter gives the headers, the pages
 * and the dividers; a header's click or a swipe selects its tab. The header bar holds the
 * indicator, which follows the scrolling pages.
 * A page is asked of the adapter once, when it is first needed, and kept until the next adapter.
 * The selected page is told onTabShow when it first shows and each time it is selected again, the
 * page left onTabHide; onShow, onHide and onDestroy
 * hand the screen's own show, hide and end on to the pages.
 */
public class GTabView extends LinearLayout {
	private final FrameLayout headerBar;
	private final LinearLayout headerRow;
	private final ViewPager pager;

	private TabAdapter adapter;
	private TabIndicator indicator;
	private View indicatorView;
	private OnTabChangeListener tabChangeListener;

	private GBaseTabHeaderView[] headers = new GBaseTabHeaderView[0];
	private GBaseTabContentView[] contents = new GBaseTabContentView[0];
	private int selectedIndex = 0;

	public GTabView(Context context) {
		this(context, null);
	}

	public GTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(LinearLayout.VERTICAL);

		headerBar = new FrameLayout(context);
		headerRow = new LinearLayout(context);
		headerRow.setOrientation(LinearLayout.HORIZONTAL);
		headerBar.addView(headerRow, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		addView(headerBar, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// The indicator sizes itself from the bar's width, so it is attached once the bar has one.
		headerBar.addOnLayoutChangeListener(new OnLayoutChangeListener() {
			@Override
			public void onLayoutChange(View v, int left, int top, int right, int bottom,
					int oldLeft, int oldTop, int oldRight, int oldBottom) {
				if (indicator != null && indicatorView == null && right - left > 0) {
					post(new Runnable() {
						@Override
						public void run() {
							attachIndicator();
						}
					});
				}
			}
		});

		pager = new ViewPager(context);
		pager.setId(View.generateViewId());
		pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				if (indicatorView != null) {
					indicator.onScroll(position, indicatorView, headerBar, positionOffsetPixels);
				}
			}

			@Override
			public void onPageSelected(int position) {
				selectTab(position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				if (tabChangeListener != null) {
					tabChangeListener.onPageScrollStateChanged(state);
				}
			}
		});
		addView(pager, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
	}

	/**
	 * Takes the tabs of another adapter; they show at the next reload.
	 */
	public void setAdapter(TabAdapter adapter) {
		this.adapter = adapter;
		contents = new GBaseTabContentView[headers.length];
	}

	/**
	 * Builds the headers again from the adapter and shows the selected tab (the first one if the
	 * selected index is past the last tab). Pages already built stay.
	 */
	public void reload() {
		if (adapter == null) {
			return;
		}
		Context context = getContext();
		int count = adapter.getTabCount();
		headerRow.removeAllViews();
		headers = new GBaseTabHeaderView[count];
		if (contents.length != count) {
			GBaseTabContentView[] kept = new GBaseTabContentView[count];
			System.arraycopy(contents, 0, kept, 0, Math.min(count, contents.length));
			contents = kept;
		}
		if (selectedIndex >= count) {
			selectedIndex = 0;
		}
		boolean built = count > 0 && contents[selectedIndex] != null;
		for (int i = 0; i < count; i++) {
			if (i > 0) {
				View divider = adapter.getDividerView(context);
				if (divider != null) {
					headerRow.addView(divider);
				}
			}
			GBaseTabHeaderView header = adapter.getHeaderItem(context, i);
			headers[i] = header;
			if (header == null) {
				continue;
			}
			if (header.getParent() != null) {
				((ViewGroup) header.getParent()).removeView(header);
			}
			final int index = i;
			header.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					setSelectedIndex(index);
				}
			});
			headerRow.addView(header, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
		}
		if (pager.getAdapter() == null) {
			pager.setAdapter(new ContentAdapter());
		} else {
			pager.getAdapter().notifyDataSetChanged();
		}
		if (count == 0) {
			return;
		}
		pager.setCurrentItem(selectedIndex, false);
		for (int i = 0; i < count; i++) {
			if (headers[i] != null && i != selectedIndex) {
				headers[i].onHeaderDeselected();
			}
		}
		if (headers[selectedIndex] != null) {
			headers[selectedIndex].onHeaderSelected();
		}
		// A page already shown keeps its state; a new one is shown once.
		GBaseTabContentView content = getContent(selectedIndex);
		if (content != null && !built) {
			content.onTabShow();
		}
		moveIndicator();
	}

	public void setTabIndicator(TabIndicator indicator) {
		if (indicatorView != null) {
			headerBar.removeView(indicatorView);
			indicatorView = null;
		}
		this.indicator = indicator;
		if (headerBar.getWidth() > 0) {
			attachIndicator();
		}
	}

	public void setTabChangeListener(OnTabChangeListener listener) {
		tabChangeListener = listener;
	}

	/**
	 * Selects a tab; before the tabs are built, the index is kept for reload.
	 */
	public void setSelectedIndex(int index) {
		if (headers.length == 0) {
			selectedIndex = Math.max(index, 0);
			return;
		}
		if (index < 0 || index >= headers.length) {
			return;
		}
		pager.setCurrentItem(index, true);
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	public void onShow() {
		GBaseTabContentView content = selectedIndex < contents.length ? contents[selectedIndex] : null;
		if (content != null) {
			content.onTabShow();
		}
	}

	public void onHide() {
		GBaseTabContentView content = selectedIndex < contents.length ? contents[selectedIndex] : null;
		if (content != null) {
			content.onTabHide();
		}
	}

	public void onDestroy() {
		for (GBaseTabContentView content : contents) {
			if (content != null) {
				content.onDestroy();
			}
		}
	}

	private void selectTab(int index) {
		int oldIndex = selectedIndex;
		if (index == oldIndex || index >= headers.length) {
			return;
		}
		if (oldIndex < headers.length && headers[oldIndex] != null) {
			headers[oldIndex].onHeaderDeselected();
		}
		if (oldIndex < contents.length && contents[oldIndex] != null) {
			contents[oldIndex].onTabHide();
		}
		selectedIndex = index;
		if (headers[index] != null) {
			headers[index].onHeaderSelected();
		}
		GBaseTabContentView content = getContent(index);
		if (content != null) {
			content.onTabShow();
		}
		moveIndicator();
		if (tabChangeListener != null) {
			tabChangeListener.onTabChanged(oldIndex, index);
		}
	}

	private GBaseTabContentView getContent(int index) {
		if (contents[index] == null && adapter != null) {
			contents[index] = adapter.getContentItem(getContext(), index);
		}
		return contents[index];
	}

	private void attachIndicator() {
		if (indicator == null || indicatorView != null) {
			return;
		}
		indicatorView = indicator.attachView(headerBar);
		moveIndicator();
	}

	private void moveIndicator() {
		if (indicatorView != null) {
			indicator.onScroll(selectedIndex, indicatorView, headerBar, 0);
		}
	}

	/**
	 * The pages of the pager: each tab's content, asked of the adapter when first needed.
	 */
	private final class ContentAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return headers.length;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View content = getContent(position);
			if (content == null) {
				// A tab without content still takes its page.
				content = new View(getContext());
			}
			if (content.getParent() != null) {
				((ViewGroup) content.getParent()).removeView(content);
			}
			container.addView(content);
			return content;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public int getItemPosition(Object object) {
			for (int i = 0; i < contents.length; i++) {
				if (contents[i] == object) {
					return i;
				}
			}
			return POSITION_NONE;
		}
	}
}
