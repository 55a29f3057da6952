package com.veltenex.ui.control.scroll;

/** A fling scroller: PlainScroller, or an OverScroller-based one where the platform has it. */
public abstract class ScrollerBase {
	public abstract void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX,
			int minY, int maxY, int overX, int overY);

	public abstract void forceFinished(boolean finished);

	public abstract boolean isFinished();

	/** Advances the scroll; false once it has ended. */
	public abstract boolean computeScroll();

	public abstract int getCurrentX();

	public abstract int getCurrentY();
}
