/*
 * Closes the circle info screen when the exit popup reports false. A true answer leaves the view
 * open with its unsaved edits.
 */
package com.zalsabex.ui.view.buzz.circle;

import com.veltenex.ui.control.ConfirmBoxCallback;

final class ExitConfirmCallback implements ConfirmBoxCallback {
        final BTBuzzCircleInfoView owner;

        ExitConfirmCallback(BTBuzzCircleInfoView owner) {
            this.owner = owner;
        }

        @Override
        public final void onBBPopupConfirmBoxButtonClicked(boolean isOK) {
            if (!isOK) {
                owner.finishActivity();
            }
        }
    }
