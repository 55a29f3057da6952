/*
 * Shows a shared location: the message becomes a LocationItem, and binding puts its address in the
 * view's title and hands the location data to the map view. Three menu ids are offered, and view
 * type 7 identifies this cell.
 */
package com.zalsabex.ui.view.chat.cell.item;

import android.content.Context;
import android.view.View;

import com.zalsabex.ui.view.chat.cell.base.MessageCell;
import com.zalsabex.ui.view.chat.cell.view.BBMapItemUIView;
import com.veltenex.chat.ChatMessage;
import com.veltenex.chat.item.ChatItem;
import com.veltenex.chat.item.LocationItem;

public class MapCell extends MessageCell {

    @Override
    protected int _getViewResId() {
        return 0;
    }

    @Override
    public int getItemViewType() {
        return 7;
    }

    @Override
    public View createUI(Context context) {
        return new BBMapItemUIView(context);
    }

    @Override
    protected final ChatItem createModel() {
        return new LocationItem((ChatMessage)m_data);
    }
    @Override
    public void onBindData(View v) {
        super.onBindData(v);
        BBMapItemUIView mapView = (BBMapItemUIView) v;
        LocationItem locationItem = (LocationItem) this.itemModel;
        // The address text is used as the title; the location value goes to the map separately.
        mapView.setTitle(locationItem.getAddress());
        mapView.setLocationInfo(locationItem.getLocation());
    }

	@Override
	protected final void onMenuItemSelected(Object menuItem) {
		bubbleView.handleMenuItem((Integer)menuItem);
	}

    @Override
	protected final void onMenuShown() {
		bubbleView.addMenuItems(3);
		bubbleView.addMenuItems(2);
		bubbleView.addMenuItems(0);
	}

	@Override
	public boolean isRightView(View v) {
        // Matches createUI so that the cast in onBindData holds.
        return (v instanceof BBMapItemUIView);
	}
}
