/*
 * Footer view that shows either a loading indicator or an end-of-list line from the
 * bt_buzz_item_loadmore layout. show, hide, hideEnd and end only toggle the visibility of those
 * two children. The view consumes every touch it receives.
 */
package com.zalsabex.buzz.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.zalsabex.buzz.R;

public class BBBuzzLoadMoreView extends FrameLayout implements View.OnTouchListener {
	private View mLoadingView;
	private View mEndView;
	
	public BBBuzzLoadMoreView(Context context) {
		this(context, null);
	}
	
	public BBBuzzLoadMoreView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		inflate(context, R.layout.bt_buzz_item_loadmore, this);

		mLoadingView = this.findViewById(R.id.loading_more);
		mEndView = this.findViewById(R.id.end_line);
		
		// The view is made focusable in touch mode, and because onTouch always returns true,
		// touches on the footer are consumed here.
		this.setFocusableInTouchMode(true);
		this.setOnTouchListener(this);
	}

	/**
	 * Showing the loading indicator also hides the end line, so the two are never visible together
	 * after this call.
	 */
	public void show() {
		mLoadingView.setVisibility(View.VISIBLE);
		mEndView.setVisibility(View.GONE);
	}
	
	/**
	 * Hides only the loading indicator and leaves the end line as it was.
	 */
	public void hide() {
		mLoadingView.setVisibility(View.GONE);
	}
	
	public void hideEnd() {
		mEndView.setVisibility(View.GONE);
	}
	
	public void end() {
		mEndView.setVisibility(View.VISIBLE);
		mLoadingView.setVisibility(View.GONE);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
