/*
 * A list screen for saved threads that wires an adapter, a presenter, a title and an empty-list
 * placeholder together. It passes paging requests to the presenter and applies the presenter's
 * results to the adapter and the list status.
 */
package com.zalsabex.bars.ui.bookmark;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.BTBarThreadInfo;
import com.zalsabex.bars.ui.BTBarLoadMoreBaseListView;
import com.veltenex.util.ResourceHelper;

import java.util.List;

@SuppressLint("ViewConstructor")
class BTBarBookmarkView extends BTBarLoadMoreBaseListView {

	private BTBarBookmarkPresenter presenter;
	private ThreadListAdapter adapter;

	public BTBarBookmarkView(Context context) {
		super(context);

		adapter = new ThreadListAdapter(context);
		m_view.setAdapter(adapter);

		// Created after the adapter is set, because the presenter constructor calls addThreads at
		// once.
		presenter = new BTBarBookmarkPresenter(this);
		m_actionBar.setTitle(ResourceHelper.getString(R.string.bt_bar_bookmark));

		TextView emptyView = new TextView(context);
		emptyView.setText(R.string.bt_bar_no_bookmark_threads);
		emptyView.setGravity(Gravity.CENTER);
		addView(emptyView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));

		m_view.setEmptyView(emptyView);
	}

	@Override
	protected boolean showNotificationAction() {
		return false;
	}

	@Override
	protected void loadMore() {
		showStatus(1);
		// The number of rows already shown is the offset of the next page.
		presenter.loadMore(adapter.getCount());
	}

	void showError() {
		showStatus(2);
	}

	void addThreads(List<BTBarThreadInfo> data, boolean isLast) {
		adapter.addThreads(data);
		adapter.notifyDataSetChanged();

		// isLast picks which status the list footer shows.
		showStatus(isLast ? 3 : 0);
	}

	void addFirst(BTBarThreadInfo data) {
		adapter.addFirst(data);
		adapter.notifyDataSetChanged();
	}

	void removeAllThreads() {
		// Clears the adapter's list field directly; the adapter has no method for this.
		adapter.threads.clear();
		adapter.notifyDataSetChanged();
	}

	void removeThread(long threadId) {
		adapter.removeThread(threadId);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onInstallBBNotification() {
		super.onInstallBBNotification();
		// The presenter's subscribers live only while this view has its notifications installed.
		presenter.onInstallBBNotification();
	}

	@Override
	public void onFreeBBNotification() {
		super.onFreeBBNotification();
		presenter.onFreeBBNotification();
	}
}
