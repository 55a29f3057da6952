/*
 * Shows a LikePopupView anchored at the tapped button, for the post the page's media belongs to.
 */
package com.zalsabex.ui.view.buzz.image;

import android.view.View;

import com.zalsabex.ui.view.buzz.LikePopupView;

final class OptionsClickListener implements View.OnClickListener {
    private BBBuzzImageControlView controlView;

    OptionsClickListener(BBBuzzImageControlView view) {
        this.controlView = view;
    }

    @Override
    public final void onClick(View v) {
        LikePopupView popup = new LikePopupView(v.getContext());
        popup.showAt(v, this.controlView.mediaInfo.getItemInfo()
                .getItemId());
    }
}
