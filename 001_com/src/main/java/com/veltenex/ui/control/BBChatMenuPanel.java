package com.veltenex.ui.control;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.veltenex.chat3.DisplayUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The chat's media menu (album, camera, doodle ...): pages of four icons. A tap hands the item's tag
 * to the callback and hides the panel.
 */
public class BBChatMenuPanel extends LinearLayout {
	final List<GridMenuItem> menuItems = new ArrayList<GridMenuItem>();
	final View.OnClickListener clickProxy = new MenuClickListener(this);
	WeakReference<ValueCallback> callbackRef = new WeakReference<ValueCallback>(null);
	private final ViewPager pager;
	private final MenuPagerAdapter adapter;

	public BBChatMenuPanel(Context context) {
		this(context, null);
	}

	public BBChatMenuPanel(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		pager = new ViewPager(context);
		adapter = new MenuPagerAdapter(this);
		pager.setAdapter(adapter);
		DisplayUtil.getInstance();
		addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(90)));
	}

	public void addItem(String title, int iconRes, Integer tag) {
		GridMenuItem item = new GridMenuItem();
		item.title = title;
		item.iconRes = iconRes;
		item.tag = tag;
		menuItems.add(item);
		adapter.notifyDataSetChanged();
	}

	public void setCallback(ValueCallback callback) {
		callbackRef = new WeakReference<ValueCallback>(callback);
	}

	public boolean isShowing() {
		return getVisibility() == View.VISIBLE && getParent() != null;
	}
}
