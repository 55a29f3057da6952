/*
 * Forwards the tapped item's tag, which LikePopup set to the item's view id, as the like type to
 * the popup's listener; with no listener set, the tap is ignored.
 */
package com.zalsabex.buzz.ui.post;

import android.view.View;

final class LikePopupItemClickListener implements View.OnClickListener {
    final LikePopup popup;

    LikePopupItemClickListener(LikePopup likePopup) {
        this.popup = likePopup;
    }

    @Override
    public final void onClick(View view) {
        Integer likeType = (Integer) view.getTag();
        if (this.popup.listener != null) {
            this.popup.listener.onLikeClick(likeType);
        }
    }
}
