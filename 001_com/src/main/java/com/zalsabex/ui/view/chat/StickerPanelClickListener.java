/*
 * Toggles the whisper-timer wheel popup from either timer label, in the same way ChatInputPanel
 * toggles the sticker popup. Opening the wheel closes the sticker popup, and dismissPanel is
 * called in both directions.
 */
package com.zalsabex.ui.view.chat;

import android.view.Gravity;
import android.view.View;

final class StickerPanelClickListener implements View.OnClickListener {
    private final ChatInputPanel panel;

    StickerPanelClickListener(ChatInputPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        // Rebuilds the wheel and the timer labels from the global config if the wheel has been
        // cleared.
        if (this.panel.wheelView == null) {
            this.panel.initWhisperViews();
        }

        // Syncs the wheel to the current seconds before it is shown, so 5 seconds selects item 4.
        this.panel.wheelView.setCurrentItem(this.panel.chatView.whisperSeconds - 1);
        if (!this.panel.wheelPopup.isShowing()) {
            this.panel.wheelPopup.setHeight(this.panel.panelHeight);
            // With the keyboard up, the helper view stays hidden. Otherwise it is shown to reserve
            // the popup's height.
            if (this.panel.keyboardShowing) {
                this.panel.emoticonHelperView.setVisibility(View.GONE);
            } else {
                this.panel.showEmoticonHelper();
            }
            this.panel.wheelPopup.showAtLocation(this.panel.chatView, Gravity.BOTTOM, 0, 0);

            if (this.panel.stickerPopup.isShowing()) {
                this.panel.stickerPopup.dismiss();
            }
            this.panel.callback.dismissPanel();
        } else {
            this.panel.wheelPopup.dismiss();
            this.panel.callback.dismissPanel();
        }
    }
}
