/*
 * Opens a plugin activity when an event fires whose data is an EventPayload, using the payload's
 * name and its JSON payload. The result callback is registered under PLUGIN_MESSAGE_REQUEST before
 * the launch, so the result is routed to it. Any failure, including data of the wrong type, is
 * printed and ignored.
 */
package com.zalsabex.ui.view.chat;

import com.veltenex.bridge.BTPluginActivity;
import com.veltenex.core.event.EventPayload;
import com.veltenex.event.Listener;

import org.json.JSONObject;

final class PluginLaunchCallback implements Listener {
    private final BTChatView view;

    PluginLaunchCallback(BTChatView view) {
        this.view = view;
    }

    @Override
    public final void fire(Object eventData) {
        try {
            EventPayload payload = (EventPayload) eventData;
            view.registerActivityForResultCallback(BTPluginActivity.PLUGIN_MESSAGE_REQUEST,
                    new PluginResultCallback(this));
            BTPluginActivity.launchWithMessage(view.getActivity(), payload.name,
                    (JSONObject) payload.payload, BTPluginActivity.PLUGIN_MESSAGE_REQUEST);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
