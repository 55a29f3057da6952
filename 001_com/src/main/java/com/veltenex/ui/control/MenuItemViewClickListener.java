package com.veltenex.ui.control;

import android.view.View;

final class MenuItemViewClickListener implements android.view.View.OnClickListener {
    final MenuItemView item;

    MenuItemViewClickListener(MenuItemView item) {
        this.item = item;
    }

    @Override
    public final void onClick(View v)
    {
        // Items with a null tag report nothing but still dismiss the menu.
        if (v.getTag() != null 
                && item.menu.callback != null
                && item.menu.callback.get() != null) {
            item.menu.callback.get().onMenuItemClick(v.getTag());
        }
        item.menu.dismiss();
    }
}
