/*
 * A list with a profile cover as its header, which stretches when dragged down to trigger a
 * refresh, and a footer row that triggers loading more when the list settles at its end. Callers
 * set the user id and callbacks, then call init, which builds the header and footer and starts a
 * first refresh at once. onTouchEvent turns the drag distance into deltaCount and resizes the
 * header through setHeaderHeight. On release, a background DecreaseThread counts deltaCount down
 * and posts messages to the handler, which reapplies the height on the view's thread. The two
 * state fields stay busy until callers call stopRefreshing or stopLoadingMore.
 */
package com.zalsabex.buzz.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.zalsabex.buzz.R;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.j.ResourceHelper;
import com.veltenex.o.ImageFileUtil;
import com.veltenex.o.ImageLoadSwitch;
import com.veltenex.o.UserInfoManager;
import com.veltenex.o.UserSession;
import com.veltenex.ui.base.BBExceptionHandlingBaseListView;
import com.veltenex.ui.control.CoverEditCallback;
import com.veltenex.ui.control.ListViewStyle;
import com.veltenex.w.DensityUtil;

public class BBBuzzRefreshListView extends BBExceptionHandlingBaseListView {
	public enum RefreshingState {
		IS_REFRESHING, NOT_REFRESHING
	}

	public enum LoadingState {
		IS_LOADING_MORE, NOT_LOADING
	}

	private BBBuzzCoverView coverView;
	private int userId;
	private final int DECREASE_HEADVIEW_HEIGHT = 100;
	
	/**
	 * Finger travel is divided by this to get extra header height, so a 90 px drag stretches the
	 * header by 30 px.
	 */
	private final double DELTA_UNIT = 3;
	private final int HEADER_HEIGHT = DensityUtil.getInstance().dpToPx(245);
	private final int MAX_HEIGHT = DensityUtil.getInstance().dpToPx(320);
	/**
	 * Height last applied to the cover, already clamped to MAX_HEIGHT; release logic reads it to
	 * decide whether to refresh.
	 */
	private int currentHeaderHeight;
	/**
	 * Caps the spinner holder's top padding and sets how far past rest height the cover must be
	 * pulled before a release can refresh.
	 */
	final int SCROLL_PADDING = DensityUtil.getInstance().dpToPx(35);
	/**
	 * True while lastDownY holds the anchor of the current drag.
	 */
	private boolean isSliding = false;

	private float lastDownY;
	private ImageView progressView;
	private Animation animationProgress;
	private Animation animationHide;
	View progressHolder;
	private LoadingState mLoadingState;
	private RefreshingState mRefreshingState;

	LoadMoreCallback loadMoreCallback;
	private RefreshCallback refreshCallback;
	BBBuzzLoadMoreView loadMoreView;
	/**
	 * Extra header height in pixels, written by touch handling on the UI thread and by
	 * DecreaseThread in the background.
	 */
	int deltaCount;
	private AbsListView.OnScrollListener mOnScrollListener = new AbsListView.OnScrollListener() {
		// Armed by onScroll when the footer sits flush with the list bottom, and consumed once
		// when scrolling goes idle.
		private boolean mIsLoadMore = false;

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			if (scrollState == SCROLL_STATE_FLING) {
				// Both image helpers get the flinging flag, set to true only while a fling is in
				// progress.
				ImageLoadSwitch.getInstance().setFlinging(true);
				ImageFileUtil.getInstance().setFlinging(true);
			} else {
				ImageLoadSwitch.getInstance().setFlinging(false);
				ImageFileUtil.getInstance().setFlinging(false);
				// Load-more fires only once scrolling settles, so a fling past the end sends one
				// request rather than one per scroll callback.
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
					if (mIsLoadMore) {
						mIsLoadMore = false;
						setLoadingState(LoadingState.IS_LOADING_MORE);
						loadMoreCallback.LoadData();
					}
				}
			}
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			// While a request is in flight nothing is armed; stopLoadingMore returns the state to
			// NOT_LOADING.
			if (mIsLoadMore || getLoadingState() != LoadingState.NOT_LOADING) {
				return;
			}

			// E.g. first 10, visible 5, total 15: the last row is on screen, and the footer's
			// bottom must also equal the list height.
			mIsLoadMore = firstVisibleItem + visibleItemCount == totalItemCount
					&& loadMoreView.getBottom() == getHeight();

		}
	};

	public BBBuzzRefreshListView(Context context) {
		super(context);
		setLoadingState(LoadingState.NOT_LOADING);
		setRefreshingState(RefreshingState.NOT_REFRESHING);
	}

	public BBBuzzRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setLoadingState(LoadingState.NOT_LOADING);
		setRefreshingState(RefreshingState.NOT_REFRESHING);
	}

	public BBBuzzRefreshListView(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setLoadingState(LoadingState.NOT_LOADING);
		setRefreshingState(RefreshingState.NOT_REFRESHING);
	}

	public void setUserID(int id) {
		userId = id;
	}

	/**
	 * Reads the user info for userId, so setUserID must come first; setRefreshCallback must come
	 * first too for the initial load to fire.
	 */
	public void init(ListViewStyle listStyle) {
		this.coverView = new BBBuzzCoverView(getContext());
		BBUserInfo info = UserInfoManager.getInstance().getUserInfo(userId);
		coverView.setInfo(info.getUserId(), info.getDisplayName(),
				info.getAvatar(), info.getCover());
		this.coverView.setShowMode((listStyle));

		progressHolder = coverView.findViewById(R.id.dl_progress);
		progressView = (ImageView) coverView.findViewById(R.id.dl_loading);
		// The cover is added as a non-selectable header, so it is row 0 of the list.
		addHeaderView(coverView, null, false);

		loadMoreView = new BBBuzzLoadMoreView(getContext());

		addFooterView(loadMoreView, null, false);
		// Puts the cover at its rest height of HEADER_HEIGHT and, while not loading, sets the
		// spinner padding to zero.
		setHeaderHeight(0);

		animationProgress = AnimationUtils.loadAnimation(getContext(),
				R.anim.progress_anim);
		animationProgress.setDuration(600);
		// step the rotation in six discrete frames
		animationProgress.setInterpolator(new Interpolator() {

			@Override
			public float getInterpolation(float base) {
				// E.g. base 0.49 gives floor(2.94)/6 = 0.333, and base 0.5 gives exactly 0.5.
				return (float) Math.floor(6 * base) / 6;
			}
		});
		animationProgress.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				// Pushes the spinner down by SCROLL_PADDING so it shows below the top of the cover
				// while it rotates.
				progressHolder.setPadding(0, SCROLL_PADDING, 0, 0);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
			}
		});
		// The first load counts as a refresh: the spinner runs and the state stays IS_REFRESHING
		// until stopRefreshing.
		progressView.startAnimation(animationProgress);
		loadMoreView.show();
		this.setRefreshingState(RefreshingState.IS_REFRESHING);

		animationHide = AnimationUtils.loadAnimation(getContext(),
				R.anim.progress_out);
		animationHide.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// After the fade-out, the padding returns to zero so the spinner holder collapses.
				progressHolder.setPadding(0, 0, 0, 0);
			}
		});
		if (refreshCallback != null) {
			refreshCallback.LoadData();
		}
		setOnScrollListener(mOnScrollListener);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The list scrolls normally first; header stretching is layered on top, and the list's own
		// result is always returned.
		boolean returnValue = super.onTouchEvent(event);
		// True only when the cover row is at the top of the list and laid out.
		boolean firstChild = getFirstVisiblePosition() == 0
				&& getChildAt(0) != null;
		float currentY = event.getY();

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (!isSliding) {
				lastDownY = currentY;
				isSliding = true;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (firstChild) {
				if (!isSliding) {
					lastDownY = currentY;
					isSliding = true;
				} else {
					// The distance is measured from the anchor, so deltaCount is negative while
					// the finger is above where the drag began.
					deltaCount = (int) ((currentY - lastDownY) / DELTA_UNIT);
				}
				// The cover stretches only while it is fully shown at rest height or taller.
				if (deltaCount > 0 && coverView.getBottom() >= HEADER_HEIGHT) {
					setHeaderHeight(deltaCount);
					if (progressView.getVisibility() == View.GONE) {
						progressView.setVisibility(View.VISIBLE);
					}
				}
			}

			break;
		case MotionEvent.ACTION_UP:
			if (firstChild) {
				// A refresh is considered only when none is running and the cover was pulled at
				// least SCROLL_PADDING past rest height.
				if (deltaCount > 0 && getRefreshingState()== RefreshingState.NOT_REFRESHING
						&& coverView.getBottom() >= HEADER_HEIGHT
								+ SCROLL_PADDING) {
					// The shrink starts from the height actually shown, which MAX_HEIGHT has
					// clamped, rather than from the raw finger distance.
					deltaCount = currentHeaderHeight - HEADER_HEIGHT;
					int maxHeight= MAX_HEIGHT;
					int screenHeight = ResourceHelper.getScreenHeight();
					// The threshold is the smaller of MAX_HEIGHT and a third of the screen; e.g. a
					// 1920 px screen gives 640 px when MAX_HEIGHT is larger.
					maxHeight = maxHeight > screenHeight/3 ? screenHeight/3 : maxHeight;
					if (currentHeaderHeight >= maxHeight) {
						this.setRefreshingState(RefreshingState.IS_REFRESHING);
						progressView.startAnimation(animationProgress);
						if (refreshCallback != null) {
							refreshCallback.LoadData();
						}
					} else {
						if (progressView.getVisibility() == View.VISIBLE) {
							progressView.setVisibility(View.GONE);
						}
					}
				} else {
					if (progressView.getVisibility() == View.VISIBLE
							&& getRefreshingState() != RefreshingState.IS_REFRESHING) {
						progressView.setVisibility(View.GONE);
					}
				}

				// The header shrinks back only if the first row is no more than SCROLL_PADDING
				// above the top.
				if (deltaCount > 0
						&& getChildAt(0).getTop() >= -SCROLL_PADDING) {
					decreaseHeaderHeight(deltaCount);
				}

				isSliding = false;
			} else {
				// A release away from the top throws away any pending stretch.
				isSliding = false;
				deltaCount = 0;
			}
			break;
		default:
			// Any other action clears the anchor but keeps deltaCount.
			isSliding = false;
			break;
		}

		return returnValue;
	}

	public void setLoadMoreCallback(LoadMoreCallback loadMoreCallback) {
		this.loadMoreCallback = loadMoreCallback;
	}

	/**
	 * Starts the spinner and marks a refresh as running without calling refreshCallback.
	 */
	public void showProgress(){
		progressView.startAnimation(animationProgress);
		this.setRefreshingState(RefreshingState.IS_REFRESHING);
	}
	
	public void setCoverEditable(boolean isEditable) {
		coverView.setEditable(isEditable);
	}

	public void setCoverEditCallback(CoverEditCallback callback) {
		coverView.setCallback(callback);
	}

	public void refreshCover(long coverId) {
		coverView.refreshCoverId(coverId);
	}

	public void onShowView() {
		coverView.onShowView();
	}

	public void registerCallback() {
		coverView.registerCallback();
	}

	public void setRefreshCallback(RefreshCallback refreshCallback) {
		this.refreshCallback = refreshCallback;
	}

	public void hideLoadingMore() {
		loadMoreView.hide();
	}

	public void showLoadingMore() {
		loadMoreView.show();
	}

	public void endLoadingMore() {
		loadMoreView.end();
	}

	public void hideEndLoadingMore() {
		loadMoreView.hideEnd();
	}

	// shrinks the header back in TIME steps, easing along a cosine curve
	private static class DecreaseThread implements Runnable {
		private final BBBuzzRefreshListView view;
		private static final int TIME = 30;
		private double decrease_length;

		public DecreaseThread(BBBuzzRefreshListView v, int deltaCount) {
			view = v;
			// The division is integer before ceil, so deltaCount 95 gives 95/30 = 3 and a step
			// base of 3.
			decrease_length = java.lang.Math.ceil(deltaCount / TIME);
		}

		@Override
		public void run() {
			int i = 0;
			while (i <= TIME) {
				// The last pass forces deltaCount to zero, so the header ends exactly at rest
				// height.
				if (i == TIME) {
					view.deltaCount = 0;
				} else {
					// The curve rises from 0 at i=0 to almost 1 near i=TIME, so each step grows
					// from 1 px toward decrease_length+1 px, speeding up as it goes.
					float percentage = 0.5f + (float) (Math.cos(Math.PI
							* ((double) i / TIME + 1)) / 2);
					int delta = (int) (decrease_length * percentage) + 1;
					view.deltaCount = view.deltaCount - delta;
					try {
						// With 30 steps of 10 ms, the shrink takes about 300 ms.
						Thread.sleep(10);
					} catch (InterruptedException e) {
					}
				}
				// Layout changes go through the handler, which is bound to the thread that built
				// the view, instead of being made from this background thread.
				Message msg = Message.obtain();
				msg.what = 100;
				view.handler.sendMessage(msg);
				i++;
			}
		}
	}

	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 100:
				// Reapplies whatever deltaCount DecreaseThread has reached.
				setHeaderHeight(deltaCount);
				break;
			}
		}

	};

	private void hideProgress() {
		// Clears the rotation before starting the fade-out.
		progressView.clearAnimation();
		progressView.startAnimation(animationHide);
	}

	/**
	 * Refills the cover from the session's own user rather than from userId.
	 */
	public void updateMyInfo() {
		coverView.setInfo(UserSession.getInstance().getUserId(),
				UserSession.getInstance().getDisplayName(), UserSession.getInstance().getAvatar(), UserSession
				.getInstance().getCover());
	}
	
	public void stopRefreshing(){
		hideProgress();
		this.setRefreshingState(RefreshingState.NOT_REFRESHING);
	}
	
	public void stopLoadingMore(){
		// Hiding the footer and resetting the state lets onScroll arm load-more again.
		loadMoreView.hide();
		setLoadingState(LoadingState.NOT_LOADING);
	}

	final void setHeaderHeight(int height) {
		// E.g. height 30 gives HEADER_HEIGHT+30, and any result above MAX_HEIGHT is cut down to
		// MAX_HEIGHT.
		currentHeaderHeight = HEADER_HEIGHT + height;
		currentHeaderHeight = currentHeaderHeight > MAX_HEIGHT ? MAX_HEIGHT
				: currentHeaderHeight;
		AbsListView.LayoutParams layout = new AbsListView.LayoutParams(
				android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				currentHeaderHeight);
		coverView.setLayoutParams(layout);
		if (getLoadingState() == LoadingState.NOT_LOADING) {
			// Spinner padding follows the stretch but never goes past SCROLL_PADDING, and it is
			// left alone while loading more.
			int padding = height > SCROLL_PADDING ? SCROLL_PADDING : height;
			progressHolder.setPadding(0, padding, 0, 0);
		}
	}

	private void decreaseHeaderHeight(int deltaCount) {
		// Each release starts a new thread, and each one writes the shared deltaCount.
		new Thread(new DecreaseThread(this, deltaCount)).start();
	}

	public interface LoadMoreCallback {
		void LoadData();
	}

	public interface RefreshCallback {
		void LoadData();
	}

	@Override
	protected boolean overScrollBy(int deltaX, int deltaY, int scrollX,
			int scrollY, int scrollRangeX, int scrollRangeY,
			int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
		// Passing 0 as maxOverScrollY turns off vertical overscroll; horizontal overscroll is
		// unchanged.
		return super.overScrollBy(deltaX, deltaY, scrollX, scrollY,
				scrollRangeX, scrollRangeY, maxOverScrollX, 0, isTouchEvent);
	}

	@Override
	protected void dispatchDraw(android.graphics.Canvas canvas) {
		// These two exception types are caught here, so that frame's drawing stops without the
		// exception leaving dispatchDraw.
		try {
			super.dispatchDraw(canvas);
		} catch (IndexOutOfBoundsException e) {
		} catch (IllegalArgumentException e) {
		}
	};

	public LoadingState getLoadingState() {
		return mLoadingState;
	}

	public void setLoadingState(LoadingState mLoadingState) {
		this.mLoadingState = mLoadingState;
	}

	public RefreshingState getRefreshingState() {
		return mRefreshingState;
	}

	public void setRefreshingState(RefreshingState mRefreshingState) {
		this.mRefreshingState = mRefreshingState;
	}
}
