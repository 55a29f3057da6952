/*
 * Sends a picked location into the chat. On RESULT_OK the "location" extra is parsed into a
 * GeoPoint.
 */
package com.zalsabex.ui.view.chat;

import android.app.Activity;
import android.content.Intent;

import com.veltenex.geo.GeoPoint;
import com.veltenex.ui.base.ActivityResultCallback;

final class LocationResultHandler implements ActivityResultCallback {
    final BTChatView chatView;
    LocationResultHandler(BTChatView view) {
        this.chatView = view;
    }
    @Override
    public final void run(int code, Object param) {
        if(code == Activity.RESULT_OK) {
            final Intent intent = (Intent)param;
            GeoPoint newLocation = new GeoPoint();
            newLocation.fromTransferString(intent.getStringExtra("location"));
            // The location is sent only while the chat view's m_contentView is set; otherwise the
            // result is dropped.
            if(chatView.m_contentView != null) {
                chatView.sendLocation(newLocation);
            }
        }
    }
}
