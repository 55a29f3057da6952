/*
 * Click listener that opens the link item in the in-app web view activity. It passes the item's
 * URL, title and service id, with the detail view's activity as the host.
 */
package com.zalsabex.buzz.ui.detail;

import android.view.View;

import com.zalsabex.ui.view.webview.BTWebViewActivity;
import com.veltenex.chat.item.LinkItem;

class BuzzLinkClickListener implements View.OnClickListener {

    final BTBuzzDetailView detailView;
    final LinkItem item;

    BuzzLinkClickListener(BTBuzzDetailView detailView, LinkItem item) {
        this.detailView = detailView;
        this.item = item;
    }

    @Override
    public void onClick(final View v) {
        BTWebViewActivity.startWithPaid(detailView.getActivity(), item.getUrl(), item.getTitle(), item.getServiceId());
    }
}
