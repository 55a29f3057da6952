/*
 * Share target; ChatSender checks it only when sharing game images.
 */
package com.zalsabex.ui.view.chat.share;

public enum ChatSendMode {
    SEND_TO_BUZZ,
    SEND_TO_CHAT
}
