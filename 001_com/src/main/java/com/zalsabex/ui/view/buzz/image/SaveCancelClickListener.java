/*
 * Cancel button of the save-to-album confirmation popup: only dismisses the popup and saves
 * nothing.
 */
package com.zalsabex.ui.view.buzz.image;

import android.view.View;

import com.veltenex.ui.base.PopupController;

final class SaveCancelClickListener implements View.OnClickListener {
    private BBBuzzImageControlView controlView;
    private PopupController dialog;

    SaveCancelClickListener(BBBuzzImageControlView controlView, PopupController dialog) {
        this.controlView = controlView;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
