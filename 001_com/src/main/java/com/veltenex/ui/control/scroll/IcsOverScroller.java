package com.veltenex.ui.control.scroll;

import android.content.Context;

/** The OverScroller scroller on API 14 and later, the platform scroller from API 14 on. */
public class IcsOverScroller extends OverScrollerScroller {
	public IcsOverScroller(Context context) {
		super(context);
	}

}
