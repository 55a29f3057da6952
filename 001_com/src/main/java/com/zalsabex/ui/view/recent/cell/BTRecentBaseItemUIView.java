/*
 * Base row for the recent list: a full-width vertical LinearLayout that holds whatever view a
 * subclass returns from createContentView, with shared paddings of 10, 5 and 8 dp converted to
 * pixels once when the class loads.
 */
package com.zalsabex.ui.view.recent.cell;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.veltenex.chat3.DisplayUtil;
import com.veltenex.chat3.ViewCleaner;

public class BTRecentBaseItemUIView extends LinearLayout
{
	protected final static int PADDING_LARGE;
	protected final static int PADDING_SMALL;
	protected final static int PADDING_MEDIUM;

	static
	{
		DisplayUtil.getInstance();
		PADDING_LARGE = DisplayUtil.dpToPx(10);
		DisplayUtil.getInstance();
		PADDING_SMALL = DisplayUtil.dpToPx(5);
		DisplayUtil.getInstance();
		PADDING_MEDIUM = DisplayUtil.dpToPx(8);
	}

	public BTRecentBaseItemUIView(Context context)
	{
		super(context);

		setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
		setGravity(Gravity.LEFT);
		setOrientation(LinearLayout.VERTICAL);

		// createContentView runs inside this constructor, before subclass constructors and field
		// initializers; subclass fields it assigns must have no initializers, or they would be
		// reset afterwards.
		View cv = createContentView(context);
		if (cv != null)
		{
			addView(cv);
		}
	}

	protected View createContentView(Context context)
	{
		return null;
	}

	@Override
	protected void onDetachedFromWindow() {
		ViewCleaner.release(this);
		super.onDetachedFromWindow();
	}

}
