package com.ixtefen.android.uikit.tab;

/**
 * Told when another tab is selected, and when the pages start or stop scrolling.
 */
public interface OnTabChangeListener {
	void onTabChanged(int oldIndex, int newIndex);

	void onPageScrollStateChanged(int state);
}
