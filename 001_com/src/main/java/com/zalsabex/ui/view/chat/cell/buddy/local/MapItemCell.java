/*
 * Chat cell for a location message: it builds a map item view, wraps the cell's message info in a
 * LocationItem, and on bind shows the address as the view's title and passes the location on. The
 * base BuddyCell drives the calls: createUI makes the view, createCellData builds cellData, and
 * onBindData then reads it, while menu entries are delegated to menuView.
 */
package com.zalsabex.ui.view.chat.cell.buddy.local;

import android.content.Context;
import android.view.View;

import com.zalsabex.ui.view.chat.cell.buddy.BuddyCell;
import com.zalsabex.ui.view.chat.cell.view.BBMapItemUIView;
import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.chat.item.ChatItem;
import com.veltenex.chat.item.LocationItem;
import com.veltenex.ui.control.PopupMenu;

public class MapItemCell extends BuddyCell
{
    @Override
    public int getItemViewType()
    {
        return 8;
    }

    @Override
    protected int _getViewResId()
    {
        return 0;
    }

    @Override
    public View createUI(Context context)
    {
        return new BBMapItemUIView(context);
    }

    @Override
    protected final ChatItem createCellData()
    {
        // Casts the base m_data to BBChatMsgInfo, so the cell must hold a message of that type.
        return new LocationItem((BBChatMsgInfo)((BuddyCell) this).m_data);
    }

    @Override
    public void onBindData(View view)
    {
        // The superclass bind runs first, and cellData is then assumed to be the LocationItem made
        // by createCellData.
        super.onBindData(view);
        BBMapItemUIView mapItemUIView = (BBMapItemUIView)view;
        LocationItem locationItem = (LocationItem)cellData;
        mapItemUIView.setTitle(locationItem.getAddress());
        mapItemUIView.setLocationInfo(locationItem.getLocation());
    }

    @Override
    protected final void onMenuItemSelected(Object obj)
    {
        menuView.handleMenuItem((Integer)obj);
    }

    @Override
    protected final void addMenuItems(PopupMenu popupMenu)
    {
        // Three menu ids are added in this order, which sets their order; the popupMenu parameter
        // is not used, and a chosen id comes back through onMenuItemSelected to menuView.
        menuView.addMenuItems(Integer.valueOf(3));
        menuView.addMenuItems(Integer.valueOf(2));
        menuView.addMenuItems(Integer.valueOf(0));
    }

    @Override
    public boolean isRightView(View view)
    {
        return view instanceof BBMapItemUIView;
    }
}
