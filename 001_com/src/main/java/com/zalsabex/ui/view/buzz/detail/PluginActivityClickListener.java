/*
 * Launches the plugin screen for the view's rich message and registers a callback for its result.
 */
package com.zalsabex.ui.view.buzz.detail;

import android.view.View;

import com.veltenex.bridge.BTPluginActivity;

final class PluginActivityClickListener implements View.OnClickListener {

    PluginActivityClickListener(final BTBuzzDetailView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // The callback is registered before the launch, under the same request code the launch
        // uses, so the result reaches PluginResultCallback.
        view.registerActivityForResultCallback(BTPluginActivity.PLUGIN_MESSAGE_REQUEST,
                new PluginResultCallback(this));
        BTPluginActivity.launchWithMessage(view.getActivity(),
                view.richMessage.getUrl(), view.richMessage.getServiceId(),
                BTPluginActivity.PLUGIN_MESSAGE_REQUEST.intValue());
    }

    final BTBuzzDetailView view;
}
