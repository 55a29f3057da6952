package com.veltenex.ui.control;

import android.view.LayoutInflater;
import android.view.View;

import com.zalsabex.LayoutIds;
import com.zalsabex.ResourceIds;
import com.veltenex.util.ViewHelper;

import java.util.ArrayList;

/**
 * Holds the spinner's menu strings in insertion order and builds one view per index.
 */
final class SpinnerMenuAdapter {

    final BBSpinnerControl control;
    private ArrayList<String> items;

    public SpinnerMenuAdapter (BBSpinnerControl control) {
        this.control = control;
        this.items = new ArrayList<String>();
    }

    /**
     * Creates the view of a menu item, marking it as selected if it is the selected one.
     *
     * @param index the index of the item in the menu
     * @return the view of the menu item
     */
    public final View createItemView (int index) {
        LayoutInflater inflater = LayoutInflater.from(control.getContext());
        // Inflated without a parent, so the root's layout params are not applied here.
        View view = inflater.inflate(LayoutIds.bt_popup_fullscreen_menu_item, null);
        ViewHelper.setText2(view, ResourceIds.menuitem_title, items.get(index));

        // The state is set both ways, so only the item matching selectedIndex is highlighted.
        if (index == control.selectedIndex) {
            view.findViewById(ResourceIds.menuitem_title).setSelected(true);
        } else {
            view.findViewById(ResourceIds.menuitem_title).setSelected(false);
        }
        return view;
    }

    public final void addItem (String item) {
        items.add(item);
    }

    public final String getItem (int index) {
        return items.get(index);
    }

    /**
     * Returns -1 when the item is absent. With duplicates, the first match wins.
     */
    public final int indexOf (String item) {
        return items.indexOf(item);
    }

    public final int getCount () {
        return items.size();
    }
}
