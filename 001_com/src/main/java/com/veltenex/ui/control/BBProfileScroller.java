package com.veltenex.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** The profile screens' scroll view: tells its listener the vertical offset after each scroll. */
public class BBProfileScroller extends ScrollView {
	private ProfileScrollListener scrollListener;

	public BBProfileScroller(Context context) {
		super(context);
	}

	public BBProfileScroller(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setScrollListener(ProfileScrollListener listener) {
		scrollListener = listener;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (scrollListener != null) {
			scrollListener.onProfileScrolled(this, t);
		}
	}
}
