package com.veltenex.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;

/**
 * The chat history list. Its listener hears when the user starts scrolling (toggle) and stops
 * (setEnabled(false)), and isEnabled tells whether older messages may be loaded. Scrolled to the top,
 * the list shows a spinner and asks its load controller for older messages, keeping the rows that
 * were on screen in place.
 */
public class BBRefreshableChatListView extends ListView implements AbsListView.OnScrollListener {

	/** Loads older messages into the list's adapter. */
	public interface LoadController {
		/** @return whether the list was at its bottom before the load */
		boolean loadMore();

		void setReachedEnd(boolean reachedEnd);
	}

	LoadController loadController;
	boolean reachedEnd;
	int selectionOffset;
	final View loadingView;
	private SwitchControl listener;
	private AbsListView.OnScrollListener scrollListener;
	private boolean loading;
	private int scrollState = SCROLL_STATE_IDLE;

	public BBRefreshableChatListView(Context context) {
		this(context, null);
	}

	public BBRefreshableChatListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		ProgressBar spinner = new ProgressBar(context);
		spinner.setIndeterminate(true);
		loadingView = spinner;
		loadingView.setVisibility(View.GONE);
		addHeaderView(loadingView, null, false);
		super.setOnScrollListener(this);
	}

	public void setListener(SwitchControl listener) {
		this.listener = listener;
	}

	public void setLoadController(LoadController controller) {
		loadController = controller;
		reachedEnd = false;
	}

	@Override
	public void setOnScrollListener(AbsListView.OnScrollListener l) {
		scrollListener = l;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int state) {
		if (listener != null) {
			if (scrollState == SCROLL_STATE_IDLE && state != SCROLL_STATE_IDLE) {
				listener.toggle();
			} else if (state == SCROLL_STATE_IDLE && scrollState != SCROLL_STATE_IDLE) {
				listener.setEnabled(false);
			}
		}
		scrollState = state;
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, state);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (firstVisibleItem == 0 && scrollState != SCROLL_STATE_IDLE && !loading && !reachedEnd
				&& loadController != null && (listener == null || listener.isEnabled())) {
			startLoading();
		}
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}

	private void startLoading() {
		loading = true;
		View first = getChildAt(0);
		selectionOffset = first == null ? 0 : first.getTop();
		loadingView.setVisibility(View.VISIBLE);
		RotateAnimation spin = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		spin.setDuration(600);
		spin.setRepeatCount(Animation.INFINITE);
		spin.setInterpolator(new SixStepInterpolator(this));
		loadingView.startAnimation(spin);
		postDelayed(new ListRefreshTask(this), 300);
	}

	/** A load has ended: the spinner stops and the list may load again. */
	void onViewLoaded(boolean loaded) {
		loading = false;
		loadingView.clearAnimation();
	}
}
