/*
 * Shows a location message, left aligned, in a BBMapItemUIView. createCellData wraps the message
 * as a LocationItem, and onBindData sets the title from its address and the map from its location.
 * The menu offers three item codes, and a chosen code goes back to menuView.
 */
package com.zalsabex.ui.view.chat.cell.buddy.content;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.zalsabex.ui.view.chat.cell.buddy.WhisperCell;
import com.zalsabex.ui.view.chat.cell.view.BBMapItemUIView;
import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.chat.item.ChatItem;
import com.veltenex.chat.item.LocationItem;
import com.veltenex.ui.control.PopupMenu;

public class MapCell extends WhisperCell {
    @Override
    public View createUI(Context context) {
        return new BBMapItemUIView(context, Gravity.LEFT);
    }
    
    @Override
    protected int _getViewResId() {
        return 0;
    }

    @Override
    protected final ChatItem createCellData() {
        return new LocationItem((BBChatMsgInfo) m_data);
    }

    @Override
    public void onBindData(View convertView) {
        super.onBindData(convertView);
        // Both casts rely on createUI having built the view and createCellData the item;
        // isRightView accepts only this view class.
        BBMapItemUIView mapView = (BBMapItemUIView) convertView;
        LocationItem item = (LocationItem) cellData;
        mapView.setTitle(item.getAddress());
        mapView.setLocationInfo(item.getLocation());
    }

    @Override
    protected final void onMenuItemSelected(Object menu) {
        menuView.handleMenuItem((Integer) menu);
    }

    @Override
    protected final void addMenuItems(PopupMenu menu) {
        menuView.addMenuItems(5);
        menuView.addMenuItems(2);
        menuView.addMenuItems(0);
    }

    @Override
    public int getItemViewType() {
        return 7;
    }

    @Override
    public boolean isRightView(View view) {
        return view instanceof BBMapItemUIView;
    }

}
