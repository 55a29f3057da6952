/*
 * Closes both input popups when the message edit text is tapped while either popup is showing. If
 * neither is showing, the tap does nothing here.
 */
package com.zalsabex.ui.view.chat;

import android.view.View;

final class PanelDismissClickListener implements View.OnClickListener {
    private final ChatInputPanel panel;

    PanelDismissClickListener(ChatInputPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        if (this.panel.stickerPopup.isShowing() || this.panel.wheelPopup.isShowing()) {
            this.panel.dismissAllPopups();
        }
    }
}
