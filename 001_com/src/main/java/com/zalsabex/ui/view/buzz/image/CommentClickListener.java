/*
 * Opens the post's detail screen focused on commenting, passing the page's post item id to
 * openDetailFocusingComment.
 */
package com.zalsabex.ui.view.buzz.image;

import android.view.View;

import com.zalsabex.ui.view.buzz.detail.BTBuzzDetailActivity;

final class CommentClickListener implements View.OnClickListener {
    private BBBuzzImageControlView controlView;

    CommentClickListener(BBBuzzImageControlView view) {
        this.controlView = view;
    }

    @Override
    public final void onClick(View v) {
        BTBuzzDetailActivity.openDetailFocusingComment(this.controlView.getContext(),
                this.controlView.mediaInfo.getItemInfo().getItemId());
    }
}
