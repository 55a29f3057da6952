/*
 * Click listener that opens a game URL share item in the in-app web view activity. It uses the
 * same startWithPaid call as links, hosted by the detail view's activity.
 */
package com.zalsabex.buzz.ui.detail;

import android.view.View;

import com.zalsabex.ui.view.webview.BTWebViewActivity;
import com.veltenex.chat.item.GameUrlShareItem;

class BuzzMediaClickListener implements View.OnClickListener {

    final BTBuzzDetailView detailView;
    final GameUrlShareItem item;

    BuzzMediaClickListener(BTBuzzDetailView detailView, GameUrlShareItem item) {
        this.detailView = detailView;
        this.item = item;
    }

    @Override
    public void onClick(final View v) {
        BTWebViewActivity.startWithPaid(detailView.getActivity(), item.getUrl(), item.getTitle(), item.getServiceId());
    }
}
