/*
 * Runnable posted by ProfileHintManager that sets the shared hint popup's icon and button texts
 * and shows it at the anchor; a null anchor skips all of it.
 */
package com.zalsabex.ui.view.settings.profile;

import android.view.View;

import com.zalsabex.app.mm.R;

final class HintShowRunnable implements Runnable {
    final View anchorView;
    HintShowRunnable(View anchor) {
        this.anchorView = anchor;
    }

    @Override
    public final void run() {
        if (anchorView != null) {

            ProfileHintManager.hintView.setIcon(R.drawable.profile_popup_icon);
            ProfileHintManager.hintView.setCancelTextRes(R.string.bt_later);
            ProfileHintManager.hintView.setConfirmOkText(R.string.bt_ok);
            ProfileHintManager.hintView.show(anchorView);
        }
    }
}
