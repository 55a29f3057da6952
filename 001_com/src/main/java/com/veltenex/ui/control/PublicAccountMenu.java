/*
 * Popup menu that builds its dropdown as a ScrollView around a vertical list: an optional
 * public-account header row, then one MenuItemView per item. Clicks on the header go through
 * PublicAccountMenuClickListener, which hands the header's tag, 5, to the menu callback. Building
 * clears the inherited inflater, so buildDropdownMenu can run once per instance.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.zalsabex.ColorResources;
import com.zalsabex.LayoutIds;
import com.zalsabex.ResourceIds;
import com.zalsabex.StringResources;
import com.veltenex.chat3.DisplayUtil;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.ViewHelper;

public final class PublicAccountMenu extends PopupMenu {
    private int menuType;
    private Long avatarId;
    private String name;
    private String userId;

    public PublicAccountMenu(Context context, int menuType, Long avatarId, String name, String userId) {
        super(context);
        this.name = "";
        this.userId = "";
        this.menuType = menuType;
        this.avatarId = avatarId;
        this.name = name;
        this.userId = userId;
    }

    @Override
    public final void buildDropdownMenu() {
        // The keyboard is hidden first, using the inflater's context, which must be an Activity
        // for this to have any effect.
        InputMethodUtil.hideSoftInputForContext(this.inflater.getContext());
        ScrollView sv = new ScrollView(this.inflater.getContext());
        LinearLayout menuLayout = new LinearLayout(this.inflater.getContext());
        menuLayout.setBackgroundColor(ResourceHelper.getColor(ColorResources.zalsabex_common_white_bg));
        DisplayUtil.init();
        // dropdownWidth is converted by DisplayUtil.toPixels, and DisplayUtil.init runs just
        // before it on every build.
        menuLayout.setMinimumWidth(DisplayUtil.toPixels(this.dropdownWidth));
        menuLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sv.setLayoutParams(
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        sv.setSmoothScrollingEnabled(true);
        sv.setVerticalScrollBarEnabled(true);
        // A menuType of -1 omits the header row. Any other value adds it, with the avatar in
        // public-avatar mode and the id shown as the id label, a colon and userId.
        if (this.menuType != -1) {
            View view = this.inflater.inflate(LayoutIds.bt_popup_pa_menu_item, null);
            if (view != null) {
                BBAvatarControl2 avatarControl = (BBAvatarControl2) view.findViewById(ResourceIds.pa_avatar);
                avatarControl.setPublicAvatarType(true);
                avatarControl.setAvatarId(this.avatarId);
                ViewHelper.setText2(view, ResourceIds.pa_user_id, String.format(
                        "%1$s: %2$s", ResourceHelper.getString(StringResources.label_zalsabex_id),
                        this.userId));
                ViewHelper.setText2(view, ResourceIds.pa_name, this.name);
                // Tag 5 is the value the click listener passes to onMenuItemClick for this row.
                view.setTag(Integer.valueOf(5));
                view.setOnClickListener(new PublicAccountMenuClickListener(this));
            }

            menuLayout.addView(view, params);
        }

        for (PopupMenuItem menuItem : this.items) {
            MenuItemView itemView = new MenuItemView(this);
            itemView.bindItem(menuItem);
            menuLayout.addView(itemView.getItemView(), params);
        }

        sv.addView(menuLayout);
        this.menuLayout = sv;
        // Nulled after use; a second build would dereference it at its first line.
        this.inflater = null;
    }
}
