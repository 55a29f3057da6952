/*
 * Runs when the whisper-timer wheel popup closes. It hides the emoticon helper only if the sticker
 * popup is not still showing over it.
 */
package com.zalsabex.ui.view.chat;

import com.veltenex.ui.base.PopupDismissCallback;

final class EmojiPanelDismissListener implements PopupDismissCallback {
    private final ChatInputPanel panel;

    EmojiPanelDismissListener(ChatInputPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onPopupDismissed() {
        if (!this.panel.stickerPopup.isShowing()) {
            ChatInputPanel.hideEmoticonHelper(this.panel);
        }
    }
}
