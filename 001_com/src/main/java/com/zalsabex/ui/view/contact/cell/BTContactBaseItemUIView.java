/*
 * Base row view for the contact list: a full-width vertical LinearLayout. Its constructor first
 * adds the content view a subclass builds in createContentView, then a hidden RelativeLayout menu
 * host below it. Cells show inline menus by filling and revealing that host. Detaching the row
 * runs ViewCleaner over the whole row.
 */
package com.zalsabex.ui.view.contact.cell;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalsabex.app.mm.R;
import com.veltenex.util.ResourceHelper;
import com.veltenex.chat3.DisplayUtil;
import com.veltenex.chat3.ViewCleaner;

public class BTContactBaseItemUIView extends LinearLayout {
	/**
	 * Pixel values from 10, 5 and 8 dp, computed once when the class loads and shared by
	 * subclasses for margins.
	 */
	protected static final int spacingLarge = DisplayUtil.getInstance().dpToPixel(10);
	protected static final int spacingSmall = DisplayUtil.getInstance().dpToPixel(5);
	protected static final int spacingMedium = DisplayUtil.getInstance().dpToPixel(8);
    protected RelativeLayout menuHost;

	public void reset() {
	}

	public BTContactBaseItemUIView(Context context) {
		super(context);
		setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
		this.setGravity(Gravity.LEFT);
		this.setOrientation(LinearLayout.VERTICAL);
		
		// This runs inside the base constructor, before a subclass constructor body, so an
		// override sees its own fields not yet assigned. A null result leaves only the menu host.
		View childView = createContentView(context);
		if (childView != null) {
			addView(childView);
		}
        this.menuHost = new RelativeLayout(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        menuHost.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.zalsabex_inline_menu_bg_style));
        menuHost.setVisibility(View.GONE);
        addView(menuHost, layoutParams);
	}

    public RelativeLayout getMenuHost() {
        return menuHost;
    }

	protected View createContentView(Context context) {
		return null;
	}
	
	@Override
	protected void onDetachedFromWindow() {
		ViewCleaner.clean(this);
		super.onDetachedFromWindow();
	}
}
