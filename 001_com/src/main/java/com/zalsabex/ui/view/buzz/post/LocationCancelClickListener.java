package com.zalsabex.ui.view.buzz.post;

import android.view.View;

import com.veltenex.ui.base.PopupController;

/**
 * Popup item that leaves location off: it only closes the request.
 */
final class LocationCancelClickListener implements View.OnClickListener {
    final BBBuzzPostView postView;
    final PopupController popup;

    LocationCancelClickListener(BBBuzzPostView view, PopupController popup) {
        postView = view;
        this.popup = popup;
    }

    @Override
    public final void onClick(View v) {
        popup.dismiss();
    }
}
