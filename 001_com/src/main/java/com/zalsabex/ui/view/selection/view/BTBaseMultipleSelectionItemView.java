/*
 * Base row for multi-selection lists: a vertical LinearLayout holding one RelativeLayout, with a
 * checkbox on the left and subclass-supplied content placed to its right. The constructor builds
 * this whole tree and calls createContentView to get the content, so subclasses only provide that
 * view. Callers change the checkbox state through setCheckboxSelected.
 */
package com.zalsabex.ui.view.selection.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalsabex.app.mm.R;
import com.veltenex.chat3.DisplayUtil;
import com.veltenex.chat3.ViewCleaner;

public abstract class BTBaseMultipleSelectionItemView extends LinearLayout {
	/**
	 * These pixel margins come from 10, 5 and 8 dp, are computed once when the class loads, and
	 * are shared by every row.
	 */
	protected static final int MEDIUM_MARGIN;
	protected static final int SMALL_MARGIN;
	protected static final int LARGE_MARGIN;

	private CheckBox checkBox;

	static {
		DisplayUtil.init();
		MEDIUM_MARGIN = DisplayUtil.dpToPx(10);
		DisplayUtil.init();
		SMALL_MARGIN = DisplayUtil.dpToPx(5);
		DisplayUtil.init();
		LARGE_MARGIN = DisplayUtil.dpToPx(8);
	}

	public BTBaseMultipleSelectionItemView(Context context) {
		super(context);

		// AbsListView params are used because the row sits directly in a list; it is full width
		// and its height wraps its content.
		AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		this.setLayoutParams(layoutParams);

		this.setGravity(Gravity.LEFT);
		this.setOrientation(LinearLayout.VERTICAL);

		RelativeLayout base = new RelativeLayout(context);
		LinearLayout.LayoutParams rootLayout = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		// Insets the checkbox-plus-content block by MEDIUM on the left and right and by LARGE on
		// the top and bottom.
		rootLayout.setMargins(MEDIUM_MARGIN, LARGE_MARGIN, MEDIUM_MARGIN, LARGE_MARGIN);
		base.setLayoutParams(rootLayout);

		checkBox = new CheckBox(context);
		RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		p.rightMargin = MEDIUM_MARGIN;
		p.addRule(RelativeLayout.CENTER_VERTICAL);
		// The id is required because the content's RIGHT_OF rule below refers to it; without the
		// id, the content would not be placed beside the checkbox.
		checkBox.setId(R.id.checkboxID);
		checkBox.setButtonDrawable(R.drawable.zalsabex_checkbox_bg_style);
		// The checkbox is neither focusable nor clickable (see below), so touches go to the list
		// row and the box changes only through setCheckboxSelected.
		checkBox.setFocusable(false);
		checkBox.setFocusableInTouchMode(false);
		base.addView(checkBox, p);

		checkBox.setClickable(false);

		RelativeLayout.LayoutParams contentSelParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		contentSelParams.addRule(RelativeLayout.RIGHT_OF, R.id.checkboxID);
		// createContentView runs inside this constructor, so subclass fields assigned in their own
		// constructors are not yet set when it is called.
		base.addView(createContentView(context), contentSelParams);
		addView(base);
	}

	@Override
	protected void onDetachedFromWindow() {
		// Cleans this view tree before the superclass's detach handling runs.
		ViewCleaner.clean(this);
		super.onDetachedFromWindow();
	}

	public void setCheckboxSelected(boolean selected) {
		checkBox.setChecked(selected);
	}

	abstract protected View createContentView(Context context);
}
