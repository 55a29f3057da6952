package com.zalsabex.ui.view.chat;

/**
 * Runs once the media menu has been opened: the soft keyboard goes down so it does not cover
 * the menu, which sits just above the send panel.
 */
final class MenuShownRunnable implements Runnable {
    final BTChatView chatView;

    MenuShownRunnable(BTChatView chatView) {
        this.chatView = chatView;
    }

    @Override
    public final void run() {
        chatView.dismissKeyboard();
    }
}
