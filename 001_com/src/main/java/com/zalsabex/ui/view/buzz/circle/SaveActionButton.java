/*
 * Puts the OK icon in the circle info action bar. It saves through BTBuzzCircleInfoView.save only
 * while the TCP connection is up.
 */
package com.zalsabex.ui.view.buzz.circle;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.callsignal.TcpManager;
import com.veltenex.ui.control.Badge;

final class SaveActionButton extends Badge {
        final BTBuzzCircleInfoView owner;

        SaveActionButton(BTBuzzCircleInfoView owner) {
            this.owner = owner;
        }

        @Override
        public final int getDrawable() {
            return R.drawable.ok_btn;
        }

        @Override
        public final void doAction(View view) {
            // When offline, nothing is sent: a check-network toast is shown instead, and the edits
            // stay in the view.
            if (!TcpManager.getInstance().isConnected()) {
                ToastManager.getInstance().showToastWithLogRes(
                    R.string.text_please_check_network_connection);
            } else {
                owner.save();
            }
        }
    }
