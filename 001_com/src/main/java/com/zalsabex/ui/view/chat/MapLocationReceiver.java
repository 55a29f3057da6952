/*
 * Opens the map detail screen for the GeoPoint carried by the event, starting it from the chat
 * view's activity.
 */
package com.zalsabex.ui.view.chat;

import com.zalsabex.locationservice.location.BBMapLocationDetailActivity;
import com.veltenex.geo.GeoPoint;
import com.veltenex.event.Listener;

final class MapLocationReceiver implements Listener {
    final BTChatView chatView;
    MapLocationReceiver(BTChatView view) {
        this.chatView = view;
    }
    @Override
    public final void fire(Object param) {
        BBMapLocationDetailActivity.start(chatView.getActivity(), (GeoPoint)param);
    }
}
