/*
 * Runnable that hides the chat head when the app is not in the foreground and chat heads are
 * enabled; otherwise it does nothing.
 */
package com.veltenex.ui.base;

import com.veltenex.media.AppStateManager;
import com.veltenex.media.ChatHeadHelper;

final class PasscodeCheckTask implements Runnable {
    final BBBaseActivity activity;

    PasscodeCheckTask(final BBBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (!AppStateManager.getInstance().isForeground()) {
            if (ChatHeadHelper.isChatHeadEnabled()) {
                ChatHeadHelper.hideChatHead();
            }
        }
    }
}
