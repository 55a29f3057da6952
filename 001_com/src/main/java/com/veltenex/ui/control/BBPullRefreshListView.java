package com.veltenex.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * The app's pull-to-refresh list: the list's adapter, empty view and scroll listener are set here,
 * and the screens end a refresh with completeRefresh or finishRefresh.
 */
public class BBPullRefreshListView extends PullToRefreshListView {

	public BBPullRefreshListView(Context context) {
		super(context);
	}

	public BBPullRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdapter(ListAdapter adapter) {
		getRefreshableView().setAdapter(adapter);
	}

	public void setEmptyView(View emptyView) {
		getRefreshableView().setEmptyView(emptyView);
	}

	public void setOnScrollListener(AbsListView.OnScrollListener listener) {
		getRefreshableView().setOnScrollListener(listener);
	}

	/** Ends a running refresh. */
	public void completeRefresh() {
		if (isRefreshing()) {
			onRefreshComplete();
		}
	}

	/** Ends a running refresh and redraws the rows with the adapter's data. */
	public void finishRefresh() {
		completeRefresh();
		getRefreshableView().invalidateViews();
	}
}
