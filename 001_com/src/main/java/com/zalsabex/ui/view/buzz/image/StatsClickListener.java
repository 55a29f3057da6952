/*
 * Handles a tap on the stats area by opening the detail screen for the post that owns the page's
 * media, through openDetail.
 */
package com.zalsabex.ui.view.buzz.image;

import android.view.View;

import com.zalsabex.ui.view.buzz.detail.BTBuzzDetailActivity;

final class StatsClickListener implements View.OnClickListener {
    private BBBuzzImageControlView controlView;

    StatsClickListener(BBBuzzImageControlView view) {
        this.controlView = view;
    }

    @Override
    public final void onClick(View v) {
        BTBuzzDetailActivity.openDetail(this.controlView.getContext(),
                this.controlView.mediaInfo.getItemInfo().getItemId());
    }
}
