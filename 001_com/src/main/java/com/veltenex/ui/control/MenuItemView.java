package com.veltenex.ui.control;

import android.view.View;

import com.zalsabex.LayoutIds;
import com.zalsabex.ResourceIds;
import com.veltenex.util.ViewHelper;

/**
 * A basic layout for a menu item. Renders the title of the item view. 
 * Note that a menuitemview could have more custom rendering or behavior
 */
public class MenuItemView {

    final PopupMenu menu;
	protected View itemView;

	public MenuItemView(PopupMenu menu) {
	    this.menu = menu;
		createItemView();
	}

	/**
	 * Creates a view that represents a view of this menu. 
	 */
	protected void createItemView() {
		itemView = menu.inflater.inflate(LayoutIds.bt_popup_fullscreen_menu_item, null);
	}

	/**
	 * Binds to a data. 
	 *
	 * @param data
	 */
	public void bindItem(final PopupMenuItem data) {
		// Nothing is bound when the layout produced no view.
		if (itemView != null) {
			ViewHelper.setText2(itemView, ResourceIds.menuitem_title, data.title);

			// The tag travels on the view and is what the click listener reports.
			itemView.setTag(data.tag);
			itemView.setOnClickListener(new MenuItemViewClickListener(this));
		}
	}

	/**
	 * @return the item view
	 */
	public final View getItemView() {
		return itemView;
	}
}
