/*
 * Runs when the sticker popup closes. It saves the sticker panel's content, restores the sticker
 * icon and hides the emoticon helper unless the wheel popup is still showing. It then passes the
 * chat view's current width and height, with zero old sizes, to the view's onSizeChanged.
 */
package com.zalsabex.ui.view.chat;

import com.zalsabex.app.mm.R;
import com.veltenex.ui.base.PopupDismissCallback;
import com.veltenex.util.ResourceHelper;

final class StickerPanelDismissListener implements PopupDismissCallback {
    private final ChatInputPanel panel;

    StickerPanelDismissListener(ChatInputPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onPopupDismissed() {
        this.panel.stickerPanel.saveContent();
        this.panel.emojiOptionButton.setImageDrawable(ResourceHelper.getDrawable(R.drawable.sticker_icon_btn));
        if (!this.panel.wheelPopup.isShowing()) {
            ChatInputPanel.hideEmoticonHelper(this.panel);
        }
        this.panel.chatView.onSizeChanged(this.panel.chatView.getWidth(), this.panel.chatView.getHeight(), 0, 0);
    }
}
