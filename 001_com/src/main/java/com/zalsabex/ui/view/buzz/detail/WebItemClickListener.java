/*
 * Opens the shared game item's URL in the web view activity through startWithPaid, passing the
 * item's title and service id with it.
 */
package com.zalsabex.ui.view.buzz.detail;

import android.view.View;

import com.zalsabex.ui.view.webview.BTWebViewActivity;
import com.veltenex.chat.item.GameUrlShareItem;

final class WebItemClickListener implements View.OnClickListener {

    WebItemClickListener(final BTBuzzDetailView view, final GameUrlShareItem item) {
        this.view = view;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        BTWebViewActivity.startWithPaid(view.getActivity(), item.getUrl(),
                item.getTitle(), item.getServiceId());
    }

    final GameUrlShareItem item;
    final BTBuzzDetailView view;
}
