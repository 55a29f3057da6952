package com.veltenex.ui.control.menu;

import android.content.Context;
import android.view.View;

import com.zalsabex.LayoutIds;
import com.zalsabex.ResourceIds;
import com.veltenex.util.ViewHelper;

/**
 * helper class to display MenuItemData in the menu item view
 * 
 */
final class MenuItemHolder {
    final BTInlineMenuView menu;

    /**
     * Inflates a new item view and stores it in the menu's shared itemView field, replacing the
     * previous one.
     */
    public MenuItemHolder(BTInlineMenuView menu, Context context) {
        this.menu = menu;
        menu.itemView = menu.inflater.inflate(LayoutIds.bt_inline_menu_item, null);
        menu.itemView.setOnClickListener(menu.itemClickListener);
    }

    /**
     * shows the item's icon and title and tags the view with the item's tag
     * 
     * @param info
     *            the source info to use
     */
    public final void bind(final MenuItemData info) {
        // Binds to whichever view was inflated last, so bind must directly follow this holder's
        // construction.
        if (menu.itemView != null) {
            ViewHelper.setImageResource(menu.itemView, ResourceIds.menuitem_img, info.iconRes);
            ViewHelper.setText2(menu.itemView, ResourceIds.menuitem_title, info.title);
            menu.itemView.setTag(info.tag);
        }
    }

    /**
     * Returns the menu's shared itemView, which is valid only until the next holder is created.
     */
    public final View getView() {
        return menu.itemView;
    }

}
