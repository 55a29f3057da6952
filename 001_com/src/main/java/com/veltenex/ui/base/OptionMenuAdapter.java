/*
 * Adapter that shows the option menu's items. Each row is built in code as a 60 dp tall horizontal
 * layout holding the item's icon and then its title, each indented 10 dp.
 */
package com.veltenex.ui.base;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.ColorResources;
import com.zalsabex.StyleIds;
import com.veltenex.util.ResourceHelper;
import com.veltenex.chat3.DisplayUtil;

public final class OptionMenuAdapter extends BaseAdapter {
    final BBBaseOptionMenuView optionMenu;

    protected OptionMenuAdapter(final BBBaseOptionMenuView view) {
        optionMenu = view;
    }

    public final int getCount() {
        // Counts the owner's item list live; the adapter keeps no copy of it.
        return optionMenu.menuItems.size();
    }

    public final Object getItem(int arg0) {
        return optionMenu.menuItems.get(arg0);
    }

    public final long getItemId(int arg0) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    /**
     * convertView is never reused, so a new row is built on each call.
     */
    public final View getView(int position, View convertView, ViewGroup parent) {

        LinearLayout cellLayout = new LinearLayout(optionMenu.getContext());
        cellLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The row uses AbsListView.LayoutParams because its parent is the list itself; dp values
        // are converted to pixels for the current screen density.
        cellLayout.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.getInstance().dpToPx(60)));                
        cellLayout.setGravity(Gravity.CENTER_VERTICAL);

        TextView titleTxt = new TextView(optionMenu.getContext());
        titleTxt.setTextAppearance(optionMenu.getContext(), StyleIds.settings_list_cell);

        // This cast holds only while menuItems contains OptionMenuItem objects.
        final OptionMenuItem item = (OptionMenuItem) getItem(position);
        titleTxt.setText(item.getTitle());

        ImageView icon = new ImageView(optionMenu.getContext());
        icon.setImageDrawable(ResourceHelper.getDrawable(item.getIconResId()));

        int margin10 = DisplayUtil.getInstance().dpToPx(10);
        LinearLayout.LayoutParams lpIcon = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);        
        lpIcon.leftMargin = margin10;

        icon.setBackgroundColor(ResourceHelper.getColor(ColorResources.zalsabex_common_transparent));
        cellLayout.addView(icon, lpIcon);
        
        // The title takes the remaining width after the icon and its margin.
        LinearLayout.LayoutParams lpText = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);        
        lpText.leftMargin = margin10;
        cellLayout.addView(titleTxt, lpText);
        
        return cellLayout;
    }
}
