/*
 * Close-action view showing option items from the bt_options_menu layout. onViewInit sets the
 * caption, builds menuItems through the subclass's initMenu, and then binds an OptionMenuAdapter
 * and a click listener to the options_panel list.
 */
package com.veltenex.ui.base;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;
import android.widget.ListView;

import com.zalsabex.LayoutIds;
import com.zalsabex.ResourceIds;

import java.util.ArrayList;
import java.util.List;

/**
 * An menu list for option
 * 
 *
 */
public abstract class BBBaseOptionMenuView extends BBBaseCloseActionView {
    /**
     * Null until onViewInit creates it just before initMenu, so initMenu is where subclasses add
     * their items.
     */
    protected List<OptionMenuItem> menuItems;
    public BBBaseOptionMenuView(Context context) {
        super(context);        
    }

    @Override
    protected int _getContentViewId() {
        return LayoutIds.bt_options_menu;
    }

    protected abstract void setCaptionTitle();
    protected abstract void initMenu();
    
    @Override
    public void onViewInit() {
        super.onViewInit();
        
        setCaptionTitle();
        
        ListView menuListView = (ListView) this.findViewById(ResourceIds.options_panel);

        menuItems = new ArrayList<OptionMenuItem>();
        initMenu();
        
        OptionMenuAdapter adapter = new OptionMenuAdapter(this);
        menuListView.setAdapter(adapter);

        menuListView.setOnItemClickListener(new OptionMenuItemClickListener(this));
        
        adapter.notifyDataSetChanged();

        ((Activity) this.getContext()).getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

    }
}
