/*
 * Wraps one inflated grid menu cell whose clicks all go to the menu's shared clickProxy. bind
 * fills the label and top icon from a GridMenuItem and puts the item's tag on the view.
 */
package com.veltenex.ui.control;

import android.view.View;
import android.widget.TextView;

import com.zalsabex.LayoutIds;
import com.zalsabex.ResourceIds;
import com.veltenex.util.ResourceHelper;

final class GridMenuItemView {
	private View view;
	final BBGridMenu menu;

	public GridMenuItemView(BBGridMenu menu) {
		this.menu = menu;
		view = menu.inflater.inflate(LayoutIds.popup_horizontal_menu_item_view, null);
		view.setOnClickListener(menu.clickProxy);
	}

	public final void bind(GridMenuItem item) {
		// The view is set in the constructor, so this check guards only against a null inflation
		// result.
		if (view != null) {
			TextView textView = (TextView) view.findViewById(ResourceIds.textView);
			textView.setText(item.title);
			// The icon is drawn above the text at its intrinsic size.
			textView.setCompoundDrawablesWithIntrinsicBounds(null, ResourceHelper.getDrawable(item.iconRes), null, null);
			view.setTag(item.tag);
		}
	}

	public final View getView() {
		return view;
	}
}
