/*
 * On click, clears the list's expanded flag before asking it to refresh its layout, so the refresh
 * sees the collapsed state.
 */
package com.zalsabex.buzz.ui.comment;

import android.view.View;

final class LikeListRefreshListener implements View.OnClickListener {

    final BTBuzzLikeList list;

    LikeListRefreshListener(BTBuzzLikeList list) {
        this.list = list;
    }

    @Override
    public final void onClick(View v) {
        this.list.expanded = false;
        this.list.refreshLayout();
    }
}
