/*
 * Menu item view whose layout and icon placement follow the owning menu's layoutMode: 2 is grid, 1
 * is fullscreen and any other value is dropdown. Both createItemView and bindItem read
 * menu.layoutMode, and createItemView also uses menu.inflater, so an item must be built while the
 * menu is being built, after the mode is set and before the menu clears its inflater.
 */
package com.veltenex.ui.control;

import android.view.Gravity;
import android.widget.TextView;

import com.zalsabex.DrawableIds;
import com.zalsabex.LayoutIds;
import com.zalsabex.ResourceIds;
import com.veltenex.util.DimensionConstants;

public final class PopupMenuItemView extends MenuItemView {
    
    final PopupMenu menu3;
    
    public PopupMenuItemView(PopupMenu menu) {
        super(menu);
        this.menu3 = menu;
    }
 
    @Override
    protected final void createItemView() {
        // called from the super constructor, so only the inherited menu field is set here
        if (this.menu.layoutMode == 2) {
            this.itemView = menu.inflater.inflate(LayoutIds.bt_popup_grid_menu_item, null);
        }
        else {
            this.itemView = menu.inflater.inflate(LayoutIds.bt_popup_dropdown_menu_item, null);
        }
    }
    
    @Override
    public final void bindItem(final PopupMenuItem item) {
        super.bindItem(item);
        
        TextView menuItemTitle = (TextView)itemView.findViewById(ResourceIds.menuitem_title);

        if (item.iconRes != -999) {

            // grid mode
            if (this.menu.layoutMode == 2) {
                // Grid mode draws the icon above the title and centers both.
                menuItemTitle.setCompoundDrawablesWithIntrinsicBounds(0, item.iconRes, 0, 0);
                menuItemTitle.setGravity(Gravity.CENTER);
            }
            else {
                // In the list modes the icon sits to the left of the title, with the new badge on
                // the right when showNewBadge is set.
                if (item.showNewBadge) {
                    menuItemTitle.setCompoundDrawablesWithIntrinsicBounds(item.iconRes, 0, DrawableIds.icon_new_small, 0);
                }
                else {
                    menuItemTitle.setCompoundDrawablesWithIntrinsicBounds(item.iconRes, 0, 0, 0);
                }
            }
            
            menuItemTitle.setCompoundDrawablePadding(DimensionConstants.sizeTen);
        }

        // fullscreen mode
        if(this.menu.layoutMode == 1)
        {
            // Fullscreen mode centers the title whether or not it has an icon.
            menuItemTitle.setGravity(Gravity.CENTER);
        }
    }
}
