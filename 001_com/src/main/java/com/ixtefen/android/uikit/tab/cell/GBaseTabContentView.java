package com.ixtefen.android.uikit.tab.cell;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The page of one tab; the tab view tells it when it is shown, hidden, and when the screen goes.
 */
public class GBaseTabContentView extends FrameLayout {
	public GBaseTabContentView(Context context) {
		super(context);
	}

	public void onTabShow() {
	}

	public void onTabHide() {
	}

	public void onDestroy() {
	}
}
