/*
 * Click handler for the single-button ConfirmPopup: it reports false to the callback if one is
 * still reachable, then dismisses the popup in every case.
 */
package com.veltenex.ui.control;

import android.view.View;

final class SingleButtonListener implements android.view.View.OnClickListener {
    final ConfirmPopup dialog;

    SingleButtonListener(ConfirmPopup dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        if (dialog.m_callback != null
                && dialog.m_callback.get() != null) {
            dialog.m_callback.get().onBBPopupConfirmBoxButtonClicked(false);
        }
        dialog.dismiss();
    }
}
