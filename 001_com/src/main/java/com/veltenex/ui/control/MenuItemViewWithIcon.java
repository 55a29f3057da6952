/*
 * Menu item view for PublicAccountMenu rows: it inflates the black-padding dropdown item layout,
 * lets the base class set the title, tag and click listener, then adds the item's icon to the left
 * of the title.
 */
package com.veltenex.ui.control;

import android.widget.TextView;

import com.zalsabex.LayoutIds;
import com.zalsabex.ResourceIds;
import com.veltenex.util.DimensionConstants;

final class MenuItemViewWithIcon extends MenuItemView {
    
    final PublicAccountMenu menu2;
    
    public MenuItemViewWithIcon(PublicAccountMenu menu) {
        super(menu);
        this.menu2 = menu;
    }
    
    @Override
    protected final void createItemView() {
        // called from the super constructor, so only the inherited menu field is set here
        this.itemView = menu.inflater.inflate(LayoutIds.bt_popup_dropdown_menu_item_black_padding, null);
    }
    
    @Override
    public final void bindItem(final PopupMenuItem item) {
        super.bindItem(item);
        
        TextView menuItemTitle = (TextView)itemView.findViewById(ResourceIds.menuitem_title);

        // -999 means no icon, so items added without one keep a bare title.
        if (item.iconRes != -999) {
            menuItemTitle.setCompoundDrawablesWithIntrinsicBounds(item.iconRes, 0, 0, 0);
            menuItemTitle.setCompoundDrawablePadding(DimensionConstants.sizeTen);
        }
    }
}
