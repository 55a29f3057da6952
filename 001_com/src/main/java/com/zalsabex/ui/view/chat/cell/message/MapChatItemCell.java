/*
 * Shows a shared location as a left-aligned BBMapItemUIView. createModel turns the ChatMessage
 * into a LocationItem. On bind the address becomes the view's title and the location object goes
 * to setLocationInfo. The long-press menu adds codes 5, 2 and 0.
 */
package com.zalsabex.ui.view.chat.cell.message;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.zalsabex.ui.view.chat.cell.base.UserMessageCell;
import com.zalsabex.ui.view.chat.cell.view.BBMapItemUIView;
import com.veltenex.chat.item.ChatItem;
import com.veltenex.chat.item.LocationItem;
import com.veltenex.chat.ChatMessage;

public class MapChatItemCell extends UserMessageCell
{
    @Override 
    protected int _getViewResId() { return 0; }
    
    @Override 
    protected final ChatItem createModel() { return new LocationItem((ChatMessage)m_data); }
    
    @Override 
    public void onBindData(View view) {
        super.onBindData(view);
        BBMapItemUIView mapView = (BBMapItemUIView)view;
        LocationItem locationItem = (LocationItem)itemModel;
        // The title is the item's address text; the location data is set separately on the next
        // line.
        mapView.setTitle(locationItem.getAddress());
        mapView.setLocationInfo(locationItem.getLocation());
    }
    
    @Override 
    protected final void onMenuItemSelected(Object obj) { bubbleView.handleMenuItem((Integer) obj); }
    
    /**
     * Of the cells shown, only this one adds code 5, and it comes ahead of 2 and 0.
     */
    @Override 
    protected final void onMenuShown() {
        bubbleView.addMenuItems(5);
        bubbleView.addMenuItems(2);
        bubbleView.addMenuItems(0);
    }
    
    @Override 
    public int getItemViewType() { return 8; }
    
    @Override 
    public View createUI(Context context) { return new BBMapItemUIView(context, Gravity.LEFT); }
    
    @Override 
    public boolean isRightView(View view) { return (view instanceof BBMapItemUIView); }
}
