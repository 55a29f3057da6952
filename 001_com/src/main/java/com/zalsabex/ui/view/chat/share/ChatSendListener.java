/*
 * Receives an item to send together with its numeric item tag.
 */
package com.zalsabex.ui.view.chat.share;

public interface ChatSendListener {
    void onSend(Object item, int tag);
}
