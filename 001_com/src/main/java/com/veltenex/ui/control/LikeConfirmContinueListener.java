/*
 * Click handler for the continue button: it closes the LikeConfirmBox popup if it is showing, and
 * does nothing else.
 */
package com.veltenex.ui.control;

import android.view.View;

final class LikeConfirmContinueListener implements View.OnClickListener {
    final LikeConfirmBox box;

    LikeConfirmContinueListener(LikeConfirmBox box) {
        this.box = box;
    }

    @Override
    public final void onClick(View v) {
        box.dismissIfShowing();
    }
}
