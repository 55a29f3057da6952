package com.ixtefen.android.uikit.tab;

import android.view.View;
import android.widget.FrameLayout;

/**
 * The mark under the selected header. attachView adds it to the header bar once that bar has its
 * width; onScroll moves it while the pages scroll: index is the page on the left of the scroll
 * and offset how many pixels the pages have moved past it.
 */
public abstract class TabIndicator {
	public abstract View attachView(FrameLayout headerBar);

	public abstract void onScroll(int index, View indicator, FrameLayout headerBar, int offset);
}
