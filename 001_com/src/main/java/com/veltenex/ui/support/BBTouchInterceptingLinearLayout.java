/*
 * Lets a horizontal drag take the gesture away from the layout's children. It does this by
 * watching each event in onInterceptTouchEvent and keeping downX and isDragging across one
 * down-to-up sequence. Taps and vertical moves are left to the children.
 */
package com.veltenex.ui.support;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * LinearLayout subclass that intercepts the touch event sequence once a
 * horizontal move exceeds the touch slop.
 */
public class BBTouchInterceptingLinearLayout extends LinearLayout {

	private boolean isDragging;
	private int touchSlop;
	private float downX;

	public BBTouchInterceptingLinearLayout(Context context) {
		super(context);
		initTouchSlop();
	}

	public BBTouchInterceptingLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initTouchSlop();
	}

	private void initTouchSlop() {
		ViewConfiguration vc = ViewConfiguration.get(getContext());
		touchSlop = vc.getScaledTouchSlop();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		final int action = MotionEventCompat.getActionMasked(ev);
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			// Each new gesture starts from a clean state with its own start point.
			downX = ev.getX();
			isDragging = false;
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			isDragging = false;
			downX = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			if (isDragging) {
				return true;
			}
			// The cast truncates the distance: with slop 16 and down at 100, a move to 116.9 gives
			// 16, which is not enough, while 117.5 gives 17, which intercepts. Only the X axis is
			// checked.
			final int diff = (int) (ev.getX() - downX);
			if (Math.abs(diff) > touchSlop) {
				isDragging = true;
				// Once this returns true, Android sends the children ACTION_CANCEL and passes the
				// rest of the gesture to this view's own touch handling.
				return true;
			}
			break;
		default:
			break;
		}
		return false;
	}
}
