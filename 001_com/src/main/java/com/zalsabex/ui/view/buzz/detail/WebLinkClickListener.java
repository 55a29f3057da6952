/*
 * Opens the link item captured at construction in the web view activity, passing its URL, title
 * and service id to startWithPaid.
 */
package com.zalsabex.ui.view.buzz.detail;

import android.view.View;

import com.zalsabex.ui.view.webview.BTWebViewActivity;
import com.veltenex.chat.item.LinkItem;

final class WebLinkClickListener implements View.OnClickListener {

    WebLinkClickListener(final BTBuzzDetailView view, final LinkItem link) {
        this.view = view;
        this.link = link;
    }

    @Override
    public void onClick(View v) {
        BTWebViewActivity.startWithPaid(view.getActivity(), link.getUrl(),
                link.getTitle(), link.getServiceId());
    }

    final LinkItem link;
    final BTBuzzDetailView view;
}
