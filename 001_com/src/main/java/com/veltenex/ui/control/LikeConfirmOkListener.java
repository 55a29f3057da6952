/*
 * Click handler for the OK button shown in back-to-flip mode; it only closes the popup.
 */
package com.veltenex.ui.control;

import android.view.View;

final class LikeConfirmOkListener implements View.OnClickListener {
    final LikeConfirmBox box;

    LikeConfirmOkListener(LikeConfirmBox box) {
        this.box = box;
    }

    @Override
    public final void onClick(View v) {
        box.dismissIfShowing();
    }
}
