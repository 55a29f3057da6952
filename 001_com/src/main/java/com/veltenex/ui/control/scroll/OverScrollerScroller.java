package com.veltenex.ui.control.scroll;

import android.content.Context;
import android.widget.OverScroller;

/** Flings with android.widget.OverScroller, overscrolling by overX and overY. */
public class OverScrollerScroller extends ScrollerBase {
	protected final OverScroller scroller;

	public OverScrollerScroller(Context context) {
		scroller = new OverScroller(context);
	}

	@Override
	public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY,
			int maxY, int overX, int overY) {
		scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, overX, overY);
	}

	@Override
	public void forceFinished(boolean finished) {
		scroller.forceFinished(finished);
	}

	@Override
	public boolean isFinished() {
		return scroller.isFinished();
	}

	@Override
	public boolean computeScroll() {
		return scroller.computeScrollOffset();
	}

	@Override
	public int getCurrentX() {
		return scroller.getCurrX();
	}

	@Override
	public int getCurrentY() {
		return scroller.getCurrY();
	}
}
